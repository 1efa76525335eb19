package app.onboarding2

import se.velrivik.pitch.model.entities.Country

/**
 * The phone step's country picker result: the picked country becomes the phone number's country
 * (PhoneVerificationViewModel.selectCountry also logs the choice).
 */
class CountrySelectedHandler(private val fragment: InputPhoneFragment) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.phoneViewModel.selectCountry(country)
    }
}
