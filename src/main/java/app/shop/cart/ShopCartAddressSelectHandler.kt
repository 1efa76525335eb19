/*
 * Applies an address picked for the cart. The first element of the pair chooses the section, and
 * the second element is written into the matching LiveData-style value on the cart view model.
 */
package app.shop.cart

import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartAddressSelectHandler(
        val fragment: ShopCartFragment
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        // Both casts throw if an element is null or of another type, so callers must send exactly
        // an (AddressType, Address) pair.
        val addressType = pair.first as AddressType
        val address = pair.second as Address
        val vm = fragment.cartViewModel
        // Address types other than BILLING and DELIVERY are ignored, and no value changes.
        when (addressType) {
            AddressType.BILLING -> vm.billingSection.billingAddress.value = address
            AddressType.DELIVERY -> vm.productsSection.address.value = address
            else -> {}
        }
    }
}
