/*
 * When invoked, submits the cart for finalization with the captured two addresses, shipping method
 * and flag, just as PaymentRetryAction does.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class SubmitPaymentAction(
    val owner: CartViewModel,
    val dismiss: Address,
    val edit: Address,
    val select: ShippingMethod,
    val pay: Boolean
) : () -> Unit {
    override fun invoke() {
        owner.finalizeCart(dismiss, edit, select, pay)
    }
}
