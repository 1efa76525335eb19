/*
 * Sorts items, cast to Player, by birthday with the newest first, by comparing the arguments in
 * reverse.
 */
package app.onboarding3

import se.velrivik.pitch.model.entities.response.Player

class BirthdayComparator<T> : Comparator<T> {
    override fun compare(t: T, t1: T): Int {
        val sp = (t1 as Player).birthday
        return compareValues(sp, (t as Player).birthday)
    }
}
