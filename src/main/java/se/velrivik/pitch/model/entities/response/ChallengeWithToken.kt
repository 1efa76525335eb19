/*
 * Gson-mapped response that pairs a challenge string with a token string.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class ChallengeWithToken constructor(
    @SerializedName("challenge") val challenge: String,
    @SerializedName("token") val token: String)
