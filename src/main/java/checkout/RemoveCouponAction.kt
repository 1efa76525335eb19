/*
 * Zero-argument callback that removes the applied coupon through the cart view model.
 */
package checkout

class RemoveCouponAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.removeCoupon()
    }
}
