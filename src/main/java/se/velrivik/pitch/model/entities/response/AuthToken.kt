/*
 * Gson-mapped tokens: an access token from "token" and a refresh token that may be null.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("token") val authToken: String,
    @SerializedName("refresh_token") val refreshToken: String?
)
