/*
 * Stores one team's league table as a Room row keyed by teamId, so each team has at most one
 * stored table.
 */
package app.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.team.TableEntry

@Entity
data class LocalTeamTableEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "teamId") val teamId: Long,
    val entries: List<TableEntry>?,
    val tournamentName: String,
    val name: String?
) {
    /**
     * Builds the row from a Table model, widening its teamId with toLong() to fit the Long key.
     */
    constructor(table: Table) :
            this(
                table.teamId.toLong(),
                table.entries,
                table.tournamentName,
                table.name
            )
}
