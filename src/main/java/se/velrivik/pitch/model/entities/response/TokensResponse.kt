/*
 * Pairs a Gson-parsed payload of any type with optional, nullable tokens.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class TokensResponse<T>(
    @SerializedName("data")
    val data: T,

    @SerializedName("tokens")
    val tokens: Tokens?)
