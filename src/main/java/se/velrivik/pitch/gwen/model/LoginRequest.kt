/*
 * Request body with an API token and a user ID, which Gson writes as productUserId.
 */
package se.velrivik.pitch.gwen.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("apiToken")
    val apiToken: String = "YOUR_API_TOKEN",
    @SerializedName("productUserId")
    val userID: String = "YOUR_PRODUCT_USER_ID"
)
