/*
 * Holds one team's standings table and can be built straight from a Table.
 */
package app.local

import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.team.TableEntry

data class LocalWomenTableEntry (
    val teamId: Long,
    val entries: List<TableEntry>?,
    val tournamentName: String,
    val name: String?
) {
    /**
     * Converts table.teamId with toLong() and passes the other three values through as they are,
     * so the entries list is shared, not copied.
     */
    constructor(table: Table) : this(
        teamId = table.teamId.toLong(),
        entries = table.entries,
        tournamentName = table.tournamentName,
        name = table.name
    )
}
