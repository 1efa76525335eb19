/*
 * Request body carrying only the one-time code, serialized under key otp.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class LoyaltyVerifyOtpRequest(
    @JsonField("otp") val otp: String
)
