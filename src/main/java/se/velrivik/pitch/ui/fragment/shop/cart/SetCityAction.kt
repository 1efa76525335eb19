/*
 * Applies a city chosen on the add-address form to its view model.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class SetCityAction(private val fragment: ShopAddAddressFragment, private val city: Address.City) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.addressViewModel
        // Choosing the same city again keeps the district already picked; a new city clears it.
        if (viewModel.cityField.value != city) {
            viewModel.cityField.value = city
            viewModel.districtField.value = null
        }
    }
}
