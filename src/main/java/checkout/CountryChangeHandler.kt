/*
 * Sets the country text to the chosen country's name and turns on city and district autocomplete
 * only when that country's useDictionaries is true; null clears both.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address

class CountryChangeHandler(private val viewModel: AddressViewModel) :
    (Address.Country?, Address.Country?) -> Unit {
    override fun invoke(oldCountry: Address.Country?, newCountry: Address.Country?) {
        viewModel.countryNameInput.value = newCountry?.name
        viewModel.useDictionaries.value = newCountry?.useDictionaries == true
    }
}
