/*
 * Joins a country's dial code and the suffix (the typed number); a null country gives null.
 */
package app.onboarding3

import se.velrivik.pitch.model.entities.Country

internal class CountryDialCodeMapper(private val suffix: String) : (Country?) -> String? {
    override fun invoke(country: Country?) = country?.let { it.dialCode + suffix }
}
