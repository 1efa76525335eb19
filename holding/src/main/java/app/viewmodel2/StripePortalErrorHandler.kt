package app.viewmodel2

import se.velrivik.pitch.utils.errorText
import se.velrivik.pitch.utils.logging
import se.velrivik.pitch.utils.showCustomToast

class StripePortalErrorHandler(val viewModel: MatchHubViewModel) : (Throwable) -> Unit {
    /**
     * Logs the failure, then shows a toast with text built from the error.
     */
    override fun invoke(p1: Throwable) {
        viewModel.logging().logSink
            .logError("Couldn't get stripe customer portal url", p1)
        showCustomToast(
            viewModel.appContext, errorText(p1, viewModel.appContext)
        )
    }
}
