/*
 * Logs a failed push notification subscription with the error message and the throwable, and does
 * not retry.
 */
package app.viewmodel2


import se.velrivik.pitch.utils.logger

class PushSubscribeErrorHandler(val viewModel: AppSessionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.error.log("Error subscribing to push notifications: ${error.message}", error)
    }
}
