/*
 * Sorts matches with the latest kickoff first. Null matches and null kickoff times sort last.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.team.Match

class MatchKickoffComparator<T : Match?> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
    return compareValues(p1?.kickoffAt, p0?.kickoffAt)
    }

}
