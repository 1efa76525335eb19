/*
 * Maps a person's age to one of nine labelled bands, and lets each band act as an event parameter.
 * It does this by delegating EventParam to a UserProperty named "AgeGroup" that carries the band's
 * title.
 */
package app.analytics.properties

import app.analytics.core.EventParam
import app.userproperty.UserProperty
import java.util.Comparator
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Years

enum class AgeGroup(val title: String, val maxAge: Int) : EventParam by UserProperty(
    "AgeGroup",
    true,
    title
) {
    LESS_16("<16", 15),
    LESS_18("16-17", 17),
    LESS_21("18-20", 20),
    LESS_25("21-24", 24),
    LESS_35("25-34", 34),
    LESS_45("35-44", 44),
    LESS_55("45-54", 54),
    LESS_65("55-64", 64),
    MORE_65("65+", Int.MAX_VALUE);

    companion object {
        fun fromBirthdate(date: Date): AgeGroup {
            val birthdate = DateTime(date.time)
            val now = DateTime.now()
            // Counts whole years elapsed up to now. For example, someone aged 20 years and 11
            // months gets 20, which lands in LESS_21 (maxAge 20).
            val age = Years.yearsBetween(birthdate, now).years

            // Scanning by ascending maxAge makes the first band with maxAge at least the age the
            // match, whatever the declaration order. MORE_65's Int.MAX_VALUE catches every larger
            // age, and a future birthdate gives a negative age that falls in LESS_16.
            val sortedGroups = values().asList().sortedWith(MaxAgeComparator())

            for (it in sortedGroups) {
                if (age <= it.maxAge) return it
            }

            return sortedGroups.last()
        }

        class MaxAgeComparator<T : AgeGroup> : Comparator<T> {
            override fun compare(first: T, second: T) = first.maxAge.compareTo(second.maxAge)
        }
    }
}
