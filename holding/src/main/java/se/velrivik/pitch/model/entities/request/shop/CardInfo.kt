package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

@Suppress("unused")
data class CardInfo(
    @b_2("card_number") val cardNumber: String,
    @b_2("cvc") val cvc: String,
    @b_2("full_name") val fullName: String,
    @b_2("month") val month: Int,
    @b_2("year") val year: Int,
) {

    /**
     * True only when all text fields are non-blank, month is 1..12 and year is above zero.
     */
    fun isFilled() =
        !cardNumber.isNullOrBlank() && !cvc.isNullOrBlank() && !fullName.isNullOrBlank() && month in 1..12 && year > 0
}
