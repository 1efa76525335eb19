/*
 * Stores a district chosen on the add-address form; unlike the country and city actions it clears
 * nothing and writes even an unchanged value.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class SetDistrictAction(private val fragment: ShopAddAddressFragment, private val district: Address.District) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.addressViewModel
        viewModel.districtField.value = district
    }
}
