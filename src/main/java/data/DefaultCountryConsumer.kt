package data

import checkout.AddressViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.shop.Address

/**
 * Puts the loaded default country into a new address form, unless the user picked one meanwhile.
 * Runs on the main thread.
 */
class DefaultCountryConsumer(private val viewModel: AddressViewModel) : Consumer<Address.Country> {
    override fun accept(country: Address.Country) {
        if (viewModel.countryField.value == null) {
            viewModel.countryField.value = country
        }
    }
}
