/*
 * Carries a team's name, numeric external id and badge URL, read from JSON by Gson.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("badge_url")
    val badgeUrl: String,
    @SerializedName("external_id")
    val externalId: Int,
    @SerializedName("name")
    val name: String
)
