/*
 * Refreshes the checkout with false whenever a shipping method is selected, whichever one it is.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodSelectedHandler(
    val owner: CartViewModel
) : (ShippingMethod?) -> Unit {
    override fun invoke(method: ShippingMethod?) {
        owner.refreshCheckout(false)
    }
}
