/*
 * General billing error callback: logs the error at error level, clears the loading flag and shows
 * the error's message as a toast.
 */
package app.gift

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToast

class BillingErrorHandler(private val viewModel: GiftPurchaseViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.logger.error.log("Billing error: $error")
        viewModel.isLoading.postValue(false)
        viewModel.appContext.showToast(error.errorMessage(viewModel.appContext))
    }
}
