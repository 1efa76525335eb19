/*
 * Gson request body for fetching tickets. The coordinates are nullable and default to null, while
 * token, jid and categoria must be supplied.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName as JsonKey

data class GetTicketsBody(
    @JsonKey("token") val token: String,
    @JsonKey("jid") val jid: String,
    @JsonKey("lat") val lat: Double? = null,
    @JsonKey("lon") val lon: Double? = null,
    @JsonKey("categoria") val categoria: Int
)
