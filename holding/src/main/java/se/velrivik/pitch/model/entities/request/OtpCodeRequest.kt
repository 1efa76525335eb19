package se.velrivik.pitch.model.entities.request

import json.JsonField

data class OtpCodeRequest(
    @JsonField("device_id") val deviceId: String,
    @JsonField("phone_number") val phoneNumber: String
)
