/*
 * Calls submit on the cart's payment section, then posts null to pendingEvent.
 */
package checkout

class ClearAddressAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.paymentSection.submit()
        viewModel.pendingEvent.postValue(null)
    }
}
