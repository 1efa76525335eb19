/*
 * Gson request body for getting a token. clientId defaults to WebPortal, so callers only need to
 * pass the name fields and the username.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName as JsonKey

data class GetTokenBody(
    @JsonKey("clientId") val clientId: String = "WebPortal",
    @JsonKey("firstName") val firstName: String,
    @JsonKey("lastName") val lastName: String,
    @JsonKey("username") val username: String,
)
