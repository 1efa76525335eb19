package app.viewmodel2

import se.velrivik.pitch.utils.logging

class PushTokenSubscribedHandler(val viewModel: AppSessionViewModel) : () -> Unit {

    /**
     * Only logs; no state changes on success.
     */
    override fun invoke() {
        viewModel.logging().logger.log("push token subscribed")
    }
}
