/*
 * Gson request body sending email and password under those same JSON keys.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

data class LoginToShop(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
