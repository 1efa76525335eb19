/*
 * Holds one match as a flat, immutable value: identity, both sides' names, scores and images,
 * kickoff time, comment, like and view counters, pin state, status and an optional attached
 * livestream.
 */
package app.local

import java.util.Date

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.Team

/**
 * As a data class, equals, hashCode and copy cover every field; copy shares the same Date, Team
 * and comment list instances rather than cloning them. Kickoff time, both team names and both
 * scores must always be given, while the nested Team, Score and status objects may be null.
 */
data class LocalWomenMatch(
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
    val attachedLivestream: AttachedLivestream?
)
