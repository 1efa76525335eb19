package se.velrivik.pitch.model.entities.request

import json.JsonField

/**
 * Carries only the otp value, under the "otp" key.
 */
data class LoyaltyVerifyOtpRequest(
    @JsonField("otp") val otp: String
)
