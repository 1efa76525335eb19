/*
 * Logs a failed match comment send as a warning through the fixtures view model's logger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class SendCommentErrorHandler(private val viewModel: FixturesViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.warning.log("Send match comment failed: $error")
    }
}
