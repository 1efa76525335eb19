/*
 * Orders volleyball players by ascending number; any argument that is not a VolleyballPlayer
 * throws on the cast.
 */
package app.data

import se.velrivik.pitch.model.entities.team.VolleyballPlayer

class VolleyballNumberComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = a as VolleyballPlayer
        val second = b as VolleyballPlayer
        return compareValues(first.number, second.number)
    }
}
