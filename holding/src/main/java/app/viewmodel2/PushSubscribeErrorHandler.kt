package app.viewmodel2

import app.pipeline.ErrorLogger
import se.velrivik.pitch.utils.logging

class PushSubscribeErrorHandler(val viewModel: AppSessionViewModel) : (Throwable) -> Unit {
    /**
     * Failures are only logged; there is no retry and no user message.
     */
    override fun invoke(p1: Throwable) {
        ErrorLogger.logFailure(
            p1,
            "Error subscribing to push notifications: ",
            viewModel.logging().logSink,
            p1
        )
    }
}
