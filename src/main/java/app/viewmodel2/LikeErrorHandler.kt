/*
 * Logs a failed like toggle as an error, giving the feed's type strId, its id and the throwable.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.logger

class LikeErrorHandler(private val viewModel: FeedViewModel, private val feed: Feed) : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit = viewModel.logger().error.log("Toggle ${feed.type.strId} ${feed.id} like failed: $error")
}
