/*
 * Request body pairing a device id with a phone number under snake_case keys.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class OtpCodeRequest(
    @JsonField("device_id") val deviceId: String,
    @JsonField("phone_number") val phoneNumber: String
)
