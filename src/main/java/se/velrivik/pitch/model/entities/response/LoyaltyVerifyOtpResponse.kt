/*
 * Gson reads the JSON card_id field into cardId, the only field here.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class LoyaltyVerifyOtpResponse(
    @SerializedName("card_id")
    val cardId: String
)
