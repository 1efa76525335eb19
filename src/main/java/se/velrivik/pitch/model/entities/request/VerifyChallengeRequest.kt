/*
 * Carries a signed challenge, device id, key hash and user id as a Gson request body with no
 * nullable field.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

data class VerifyChallengeRequest(
    @SerializedName("challenge") val signedChallenge: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("hash") val keyHash: String,
    @SerializedName("user_id") val userId: String
)
