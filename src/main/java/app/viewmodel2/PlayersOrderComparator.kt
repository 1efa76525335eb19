/*
 * Orders pairs by the ordinal of their PlayersOrder and ignores the first element.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.request.PlayersOrder

class PlayersOrderComparator<T : Pair<*, PlayersOrder>> : Comparator<T> {

    override fun compare(p0: T, p1: T): Int = compareValues(p0.second.ordinal, p1.second.ordinal)
    
}
