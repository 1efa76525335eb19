/*
 * Filters a list of countries by a search text, as an RxJava BiFunction whose first input is the
 * query string and whose second is the full country list.
 */
package app.binding2

import io.reactivex.functions.BiFunction
import se.velrivik.pitch.model.entities.Country
import java.util.Locale

class CountryFilter<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {

        var output: List<Country> = t2 as List<Country>

        if (t1 != null) {
            val query = t1 as String

            // A blank query returns the list unchanged. Otherwise a country stays when its name
            // contains the query, ignoring case, so "swe" keeps "Sweden".
            if (!query.isBlank()) {
                val items = ArrayList<Country>()
                output.forEach { c ->
                    if (c.name.lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    )
                        items.add(c)
                }

                output = items
            }
        }

        return output as R
    }
}
