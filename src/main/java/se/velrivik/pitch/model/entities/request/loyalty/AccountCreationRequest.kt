package se.velrivik.pitch.model.entities.request.loyalty

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Loyalty account creation request
 *
 * @param birthday
 * @param email
 * @param firstName
 * @param lastName
 * @param tckn
 */

@Suppress("unused")
data class AccountCreationRequest(
    @SerializedName(value = "birthday") val birthday: Date?,
    @SerializedName(value = "email") val email: String?,
    @SerializedName(value = "first_name") val firstName: String?,
    @SerializedName(value = "last_name") val lastName: String?,
    @SerializedName(value = "tckn") val tckn: String?,
)
