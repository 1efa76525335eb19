/*
 * Keeps only the districts whose name contains the query, ignoring case under the default locale,
 * and keeps their order. A blank query returns the input list itself. CityViewModel uses it as the
 * combiner for its query and its district list.
 */
package app.shop

import java.util.Locale
import se.velrivik.pitch.model.entities.response.shop.Address

internal class DistrictQueryFilter : io.reactivex.functions.BiFunction<String, List<Address.District>, List<Address.District>> {
    override fun apply(query: String, list: List<Address.District>): List<Address.District> {
        return if (query != null && query.isBlank().not()) {
            val arrayList = ArrayList<Address.District>()
            list.forEach {
                val name = it.name.lowercase(Locale.getDefault())
                // For example, query "nor" keeps "Norrmalm" because "norrmalm" contains "nor".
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
