/*
 * Writes a debug log entry once the push token subscription completes.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class PushTokenSubscribedHandler(val viewModel: AppSessionViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.logger.debug.log("push token subscribed")
    }
}
