/*
 * Billing-connection error callback: clears the loading flag and logs the throwable as a warning,
 * with no toast.
 */
package app.gift

import se.velrivik.pitch.utils.logger

class BillingConnectErrorHandler(private val viewModel: GiftPurchaseViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.isLoading.postValue(false)
        viewModel.logger.warning.logThrowable("Cannot be connected to billing: $error", error)
    }
}
