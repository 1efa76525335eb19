package se.velrivik.pitch.model.entities.request

import qc.b_2

/**
 * Unlike UserRequest, every field is non-null, so all four are required.
 */
data class VerifyChallengeRequest(
    @b_2("challenge") val signedChallenge: String,
    @b_2("device_id") val deviceId: String,
    @b_2("hash") val keyHash: String,
    @b_2("user_id") val userId: String
)
