package login

import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * The login sheet's country picker result: the picked country becomes the login's country (its
 * dial code then prefixes the number).
 */
class CountrySelectListener(private val fragment: LoginBottomSheetFragment) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.viewModel.saveCountry(country)
    }
}
