/*
 * Stores a shipping method the cart reports as selected in the shipping section; deselections are
 * ignored, so the previous choice stays.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class DeliveryMethodSelected(private val fragment: ShopCartFragment) : (ShippingMethod, Boolean) -> Unit {
    override fun invoke(deliveryMethod: ShippingMethod, isSelected: Boolean) {
        if (isSelected) {
            fragment.cartViewModel.shippingSection.selectedMethod.postValue(deliveryMethod)
        }
    }
}
