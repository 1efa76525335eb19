/*
 * Orders coaches by ascending number; any argument that is not a Coach throws on the cast.
 */
package app.data

import se.velrivik.pitch.model.entities.team.Coach

class CoachNumberComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = a as Coach
        val second = b as Coach
        return compareValues(first.number, second.number)
    }
}
