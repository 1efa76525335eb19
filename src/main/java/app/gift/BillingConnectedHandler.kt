/*
 * On billing connection success, only clears the purchase view model's loading flag.
 */
package app.gift

class BillingConnectedHandler(private val viewModel: GiftPurchaseViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.isLoading.postValue(false)
    }
}
