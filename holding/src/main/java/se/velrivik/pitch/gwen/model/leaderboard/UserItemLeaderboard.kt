package se.velrivik.pitch.gwen.model.leaderboard

import qc.b_2

/**
 * userId is read from productUserId, not userId. The other twelve keys match the twelve
 * Category.query values one to one, so a new Category needs a field here.
 */
data class UserItemLeaderboard(@b_2("productUserId") val userId: String,
                               @b_2("xpGained") val xpGained: Int,
                               @b_2("coinGained") val coinGained: Int,
                               @b_2("vipcurrencyGained") val vipcurrencyGained: Int,
                               @b_2("teamXpGained") val teamXpGained: Int,
                               @b_2("levelsGained") val levelsGained: Int,
                               @b_2("missionsCompleted") val missionsCompleted: Int,
                               @b_2("missionObjectivesCompleted") val missionObjectivesCompleted: Int,
                               @b_2("achievementsCompleted") val achievementsCompleted: Int,
                               @b_2("achievementTiersCompleted") val achievementTiersCompleted: Int,
                               @b_2("shopItemsPurchased") val shopItemsPurchased: Int,
                               @b_2("coinSpent") val coinSpent: Int,
                               @b_2("vipcurrencySpent") val vipcurrencySpent: Int)
