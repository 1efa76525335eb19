/*
 * Retry callback that runs the purchased-gifts request on the view model again.
 */
package app.gift

class PurchasedGiftsRetryAction(private val viewModel: PurchasedGiftsViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.loadPurchasedGifts()
}
