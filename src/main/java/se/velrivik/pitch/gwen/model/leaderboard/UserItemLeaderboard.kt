/*
 * Holds one user's leaderboard row as read by Gson, with one Int for each Category query key plus
 * the user id.
 */
package se.velrivik.pitch.gwen.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * The property userId is read from the JSON key productUserId, so renaming the property is
 * harmless but changing the annotation breaks parsing. Gson fills the fields reflectively, so a
 * missing numeric key leaves 0 and a missing productUserId can leave null despite the non-null
 * type.
 */
data class UserItemLeaderboard(@SerializedName("productUserId") val userId: String,
                               @SerializedName("xpGained") val xpGained: Int,
                               @SerializedName("coinGained") val coinGained: Int,
                               @SerializedName("vipcurrencyGained") val vipcurrencyGained: Int,
                               @SerializedName("teamXpGained") val teamXpGained: Int,
                               @SerializedName("levelsGained") val levelsGained: Int,
                               @SerializedName("missionsCompleted") val missionsCompleted: Int,
                               @SerializedName("missionObjectivesCompleted") val missionObjectivesCompleted: Int,
                               @SerializedName("achievementsCompleted") val achievementsCompleted: Int,
                               @SerializedName("achievementTiersCompleted") val achievementTiersCompleted: Int,
                               @SerializedName("shopItemsPurchased") val shopItemsPurchased: Int,
                               @SerializedName("coinSpent") val coinSpent: Int,
                               @SerializedName("vipcurrencySpent") val vipcurrencySpent: Int)
