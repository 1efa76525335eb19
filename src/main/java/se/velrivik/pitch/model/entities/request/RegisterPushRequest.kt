/*
 * Request body that sends the token under key device_token rather than token.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class RegisterPushRequest(
    @JsonField("device_token") val token: String
)
