package data

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.shop.Address

/**
 * Picks the address form's default country from the shop's country list: the one with id 1 when
 * listed, else the first (an empty list fails the stream).
 */
object CountryMapper : Function<List<Address.Country>, Address.Country> {
    override fun apply(countries: List<Address.Country>): Address.Country =
        countries.firstOrNull { it.id == 1 } ?: countries.first()
}
