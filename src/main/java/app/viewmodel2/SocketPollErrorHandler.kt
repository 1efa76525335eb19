/*
 * Reports a socket polls failure through ErrorLogger.logFailure, passing the error, a message
 * prefix and the view model's error logger.
 */
package app.viewmodel2

import app.pipeline.ErrorLogger
import se.velrivik.pitch.utils.logger

class SocketPollErrorHandler(val viewModel: MatchViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ErrorLogger.logFailure(
            error, "Socket polls error: ", viewModel.logger.error, error
        )
    }
}
