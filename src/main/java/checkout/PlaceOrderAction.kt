/*
 * Zero-argument callback that starts placing the order on the cart view model.
 */
package checkout

class PlaceOrderAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.placeOrder()
    }
}
