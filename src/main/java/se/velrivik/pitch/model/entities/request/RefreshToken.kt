/*
 * Request body holding a refresh token, serialized under key refresh_token.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class RefreshToken(
    @JsonField("refresh_token") val refreshToken: String
)
