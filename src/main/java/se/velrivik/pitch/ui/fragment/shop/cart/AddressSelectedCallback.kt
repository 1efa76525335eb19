/*
 * When the address picker reports a selection, stores the chosen address in the pick-address view
 * model; a call with false changes nothing.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Address

internal class AddressSelectedCallback(private val fragment: ShopPickAddressFragment) : Lambda<Unit>(2),
        (Address, Boolean) -> Unit {
    override fun invoke(address: Address, isAddressSelected: Boolean) {
        if (isAddressSelected) {
            fragment.pickAddressViewModel.selectedAddress.value = address
        }
    }

}
