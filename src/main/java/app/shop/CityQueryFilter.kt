/*
 * Keeps only the cities whose name contains the query, ignoring case under the default locale, and
 * keeps their order. A blank query returns the input list itself, not a copy.
 */
package app.shop

import java.util.Locale
import se.velrivik.pitch.model.entities.response.shop.Address

internal class CityQueryFilter : io.reactivex.functions.BiFunction<String, List<Address.City>, List<Address.City>> {
    override fun apply(query: String, list: List<Address.City>): List<Address.City> {
        return if (query != null && !query.isBlank()) {
            val arrayList = ArrayList<Address.City>()
            list.forEach {
                val name = it.name.lowercase(Locale.getDefault())
                // The query is lowercased again for each city. For example, query "Sto" matches a
                // city named "Stockholm" because "stockholm" contains "sto".
                val querySelected = query.lowercase(Locale.getDefault())

                if (name.contains(querySelected)) {
                    arrayList.add(it)
                }
            }
            arrayList
        } else {
            list
        }
    }
}
