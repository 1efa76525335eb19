/*
 * Gson body pairing a code with a phone number and device id; code goes out as confirmation_token
 * and phone as phone_number.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class ConfirmPhoneRequest(
    @field:JsonField("confirmation_token") val code: String,
    @field:JsonField("phone_number") val phone: String,
    @field:JsonField("device_id") val deviceId: String
)
