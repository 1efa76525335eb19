/*
 * Card details serialized by Gson for a shop purchase, with a local check that every field has
 * been entered.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class CardInfo(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("cvc") val cvc: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("month") val month: Int,
    @SerializedName("year") val year: Int,
) {

    /**
     * Blank text, a month outside 1..12, such as 13, or a year of 0 makes this false.
     */
    fun isFilled() =
        !cardNumber.isNullOrBlank() && !cvc.isNullOrBlank() && !fullName.isNullOrBlank() && month in 1..12 && year > 0
}
