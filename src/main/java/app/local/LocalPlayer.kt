/*
 * Holds one player's profile and season statistics as an immutable data class, so equality,
 * hashing and copy compare all properties, including the trailing percentage fields.
 */
package app.local

import java.util.Date

import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.Foot
import se.velrivik.pitch.model.entities.response.Lineup
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.response.Region
import se.velrivik.pitch.model.entities.response.TeamType

/**
 * Profile fields such as names, birthday, position and photo URLs are nullable, whereas every
 * counter (goals, cards, matches, minutes), height and weight are non-null primitives with no
 * default, so each construction must supply them.
 */
data class LocalPlayer(
    val id: Long,
    val mName: String?,
    val birthday: Date?,
    val teamType: TeamType?,
    val assists: Int,
    val doubleYellowCards: Int,
    val yellowCards: Int,
    val externalId: Long,
    val mFirstName: String?,
    val gender: Gender?,
    val goals: Int,
    val height: Float,
    val insertedAt: Date?,
    val mLastName: String?,
    val lineup: Lineup?,
    val lineupOrder: Int,
    val lineupShirtNumber: Int,
    val matches: Int,
    val matchesStarting: Int,
    val minutesPlayed: Int,
    val nickname: String?,
    val photoFullUrl: String?,
    val photoFullUrlCorrected: String?,
    val photoThumbnailUrl: String?,
    val position: PlayerPosition?,
    val preferredFoot: Foot?,
    val redCards: Int,
    val region: Region?,
    val substsInt: Int,
    val substsOut: Int,
    val teamId: Long,
    val updatedAt: Date?,
    val userId: String?,
    val weight: Float,

    val minutesPlayedPercent: Float,
    val startingElevenPercentage: Float,
    val mvp: Int
)
