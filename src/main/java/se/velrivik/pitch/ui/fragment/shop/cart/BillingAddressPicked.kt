/*
 * Handles a picked billing address by opening the cart fragment's address picker with that address
 * and the billing type.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

class BillingAddressPicked(private val fragment: ShopCartFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        ShopCartFragment.openAddressPicker(fragment, address, AddressType.BILLING)
    }
}
