package se.velrivik.pitch.model.entities.request

import json.JsonField

data class ConfirmPhoneRequest(
    @field:JsonField("confirmation_token") val code: String,
    @field:JsonField("phone_number") val phone: String,
    @field:JsonField("device_id") val deviceId: String
)
