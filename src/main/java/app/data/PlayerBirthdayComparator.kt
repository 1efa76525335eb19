/*
 * Orders players by birthday, latest first, because the second argument is compared before the
 * first.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Player

class PlayerBirthdayComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = a as Player
        val second = b as Player
        return compareValues(second.birthday, first.birthday)
    }
}
