/*
 * Logs any like-status stream error through the feed view model's error logger, including the
 * throwable.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class LikeErrorLogger(private val viewModel: FeedViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.logger().error.log("onError like status $it")
    }
}
