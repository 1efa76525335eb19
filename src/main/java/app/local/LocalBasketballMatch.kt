/*
 * Holds one basketball match as a data class: both teams with their names, logos, badges and
 * scores, plus kickoff time, status and detail, tournament data, like, comment and view counters,
 * and an optional attached livestream.
 */
package app.local

import java.util.Date
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.Team

/**
 * Only ids, team names, scores, kickoffAt, the counters and flags are non-null; the Team, Score
 * and other objects may be null.
 */
data class LocalBasketballMatch(val id: Long, val awayTeam: Team?, val awayTeamBadgeUrl: String?, val awayTeamLogoUrl: String?, val awayTeamName: String, val awayTeamScore: Int, val mCommentsCount: Long, val home: Boolean, val homeTeam: Team?, val homeTeamBadgeUrl: String?, val homeTeamLogoUrl: String?, val homeTeamName: String, val homeTeamScore: Int, val insertedAt: String?, val isCommented: Boolean, val kickoffAt: Date, val mLatestComments: List<Comment>?, val mLiked: Boolean, val mLikes: Long, val matchTimeMins: Int?, val pinned: Boolean, val result: String?, val score: Score?, val stadiumBackgroundUrl: String?, val stadiumName: String?, val matchStatus: MatchStatus?, val statusDetail: MatchStatus.Detail?, val teamId: Long, val tournamentName: String?, val competition: String?, val tournamentCalendar: String?, val type: String?, val mViews: Long, val attachedLivestream: AttachedLivestream?)
