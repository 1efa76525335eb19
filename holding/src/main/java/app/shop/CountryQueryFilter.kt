package app.shop

import java.util.Locale
import se.velrivik.pitch.model.entities.response.shop.Address

class CountryQueryFilter : eg.b_2<String?, List<Address.Country>, List<Address.Country>> {
    override fun a(query: String?, list: List<Address.Country>): List<Address.Country> {
        // A null or blank query returns the given list itself, not a filtered copy.
        return if ( query != null && !query.isBlank()) {
            val arrayList = ArrayList<Address.Country>()
            list.forEach {
                // Case-insensitive substring match in the default locale. Query "swe" keeps
                // "Sweden".
                val countryName = it.name.toLowerCase(Locale.getDefault())
                val querySelected = query.toLowerCase(Locale.getDefault())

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
