/*
 * Holds a tournament table's rows. trimmedTable builds a new table of at most three rows around
 * the row flagged as the favourite team, or returns this table unchanged.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonField

data class Table(
    @JsonField("entries")
    val entries: List<TableEntry>,
    @JsonField("tournament_name")
    val tournamentName: String,
    @JsonField("name")
    val name: String?,
    @JsonField("team_id")
    val teamId: Int
) {
    // Three rows around the favourite team, or the whole table if it has none
    val trimmedTable: Table
        get() {
            if (entries.isNotEmpty()) {
                // indexOfFirst gives -1 when no row is flagged, which falls through to the else
                // branch and returns the whole table.
                val teamIndex = entries.indexOfFirst { it.favoriteTeam }
                val trimmedEntries = when {
                    // At either end the window stays inside the table: index 0 gives rows 0..2,
                    // and the last of 10 rows gives rows 7..9. minOf and maxOf cap the window for
                    // tables with fewer than three rows.
                    teamIndex == 0 -> entries.subList(teamIndex, minOf(teamIndex + 3, entries.size))
                    teamIndex == entries.size - 1 -> entries.subList(maxOf(teamIndex - 2, 0), entries.size)
                    // A middle row takes one neighbour on each side, so index 4 gives rows 3..5.
                    teamIndex > 0 && teamIndex < entries.size - 1 -> entries.subList(teamIndex - 1, teamIndex + 2)
                    else -> return this
                }
                return Table(
                    entries = trimmedEntries,
                    tournamentName = tournamentName,
                    name = name,
                    teamId = teamId
                )
            } else {
                return this
            }
        }
}
