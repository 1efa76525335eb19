package se.velrivik.pitch.gwen.model.leaderboard

import qc.b_2

/**
 * Key teamXpGained is the same string as Category.TEAM_XP_GAINED.query.
 */
data class TeamItemLeaderboard(@b_2("teamId") val teamId: String,
                               @b_2("teamXpGained") val teamXpGained: Int)
