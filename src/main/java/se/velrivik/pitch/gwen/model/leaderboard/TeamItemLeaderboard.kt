/*
 * Holds one team's leaderboard row, read by Gson from the keys teamId and teamXpGained.
 */
package se.velrivik.pitch.gwen.model.leaderboard

import com.google.gson.annotations.SerializedName

data class TeamItemLeaderboard(@SerializedName("teamId") val teamId: String,
                               @SerializedName("teamXpGained") val teamXpGained: Int)
