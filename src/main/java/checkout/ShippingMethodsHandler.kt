/*
 * Replaces the shipping section's method list with the fetched one, then clears the loading flag.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodsHandler(
    val owner: CartViewModel
) : (List<ShippingMethod>) -> Unit {
    override fun invoke(methods: List<ShippingMethod>) {
        owner.shippingSection.methods.setAll(methods)
        owner.isLoading.postValue(false)
    }
}
