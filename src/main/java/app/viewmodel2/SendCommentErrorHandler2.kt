/*
 * Logs a failed match comment send as a warning, and does nothing else.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class SendCommentErrorHandler2(private val viewModel: FixturesViewModel2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logger.warning.log("Send match comment failed: $e")
    }
}
