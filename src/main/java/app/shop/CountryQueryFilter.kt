/*
 * Keeps only the countries whose name contains the query, ignoring case under the default locale,
 * and keeps their order. A blank query such as "  " returns the input list itself.
 */
package app.shop

import java.util.Locale
import se.velrivik.pitch.model.entities.response.shop.Address

class CountryQueryFilter : io.reactivex.functions.BiFunction<String, List<Address.Country>, List<Address.Country>> {
    override fun apply(query: String, list: List<Address.Country>): List<Address.Country> {
        return if ( query != null && !query.isBlank()) {
            val arrayList = ArrayList<Address.Country>()
            list.forEach {
                val countryName = it.name.lowercase(Locale.getDefault())
                // The query is lowercased again for each country. For example, "swe" matches
                // "Sweden" through "sweden".
                val querySelected = query.lowercase(Locale.getDefault())

                if (countryName.contains(querySelected)) {
                    arrayList.add(it)
                }
            }
            arrayList
        } else {
            list
        }
    }
}
