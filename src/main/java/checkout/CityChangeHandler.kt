/*
 * Copies a newly selected city's name into the typed city field, posting null when the city is
 * cleared.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address

class CityChangeHandler(private val viewModel: AddressViewModel) :
    (Address.City?, Address.City?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") oldCity: Address.City?, newCity: Address.City?) {
        viewModel.cityNameField.postValue(newCity?.name)
    }
}
