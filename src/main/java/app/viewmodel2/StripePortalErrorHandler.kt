/*
 * When the Stripe customer portal URL cannot be fetched, logs the error. It then shows a toast
 * whose text comes from the error, with the application as context.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToast

class StripePortalErrorHandler(val viewModel: MatchHubViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.error
            .logError("Couldn't get stripe customer portal url", error)
        val context = viewModel.getApplication<android.app.Application>()
        context.showToast(error.errorMessage(context))
    }
}
