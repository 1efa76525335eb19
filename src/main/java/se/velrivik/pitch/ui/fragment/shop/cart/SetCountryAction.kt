/*
 * Applies a country chosen on the add-address form to its view model.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class SetCountryAction(private val fragment: ShopAddAddressFragment, private val country: Address.Country) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.addressViewModel
        // Choosing the same country again keeps city and district; a new country clears both, so
        // no city or district from the earlier choice remains.
        if (viewModel.countryField.value != country) {
            viewModel.countryField.value = country
            viewModel.cityField.value = null
            viewModel.districtField.value = null
        }
    }
}
