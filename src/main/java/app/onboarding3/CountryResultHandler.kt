/*
 * Takes a country and a message, posts the message as the validation text, then selects the
 * country on the phone-verification model.
 */
package app.onboarding3

import se.velrivik.pitch.model.entities.Country

class CountryResultHandler(private val viewModel: PhoneVerificationViewModel) : (Pair<Country, String>) -> Unit {
    override fun invoke(it: Pair<Country, String>) {
        viewModel.validationMessage.postValue(it.second)
        viewModel.selectCountry(it.first)
    }
}
