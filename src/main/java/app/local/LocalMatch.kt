/*
 * Holds one match as an immutable value: team identities, names and scores, kickoff time,
 * engagement counters and status, in a Kotlin data class whose generated equals, hashCode and copy
 * cover every constructor property.
 */
package app.local

import java.util.Date

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.Team

/**
 * Team objects, logos, status and livestream may be null, while id, teamId, kickoffAt, both team
 * names and both scores always carry a value.
 */
data class LocalMatch(
    val id: Long,
    val awayTeam: Team?,
    val awayTeamBadgeUrl: String?,
    val awayTeamLogoUrl: String?,
    val awayTeamName: String,
    val awayTeamScore: Int,
    val mCommentsCount: Long,
    val home: Boolean,
    val homeTeam: Team?,
    val homeTeamBadgeUrl: String?,
    val homeTeamLogoUrl: String?,
    val homeTeamName: String,
    val homeTeamScore: Int,
    val insertedAt: String?,
    val isCommented: Boolean,
    val kickoffAt: Date,
    val mLatestComments: List<Comment>?,
    val mLiked: Boolean,
    val mLikes: Long,
    val matchTimeMins: Int?,
    val pinned: Boolean,
    val result: String?,
    val score: Score?,
    val stadiumBackgroundUrl: String?,
    val stadiumName: String?,
    val matchStatus: MatchStatus?,
    val statusDetail: MatchStatus.Detail?,
    val teamId: Long,
    val tournamentName: String?,
    val type: String?,
    val mViews: Long,
    val attachedLivestream: AttachedLivestream?,
)
