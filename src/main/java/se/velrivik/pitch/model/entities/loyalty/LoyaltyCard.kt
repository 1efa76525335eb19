/*
 * Gson maps a loyalty card JSON object onto this data class, where only id is required and every
 * other field defaults to null. Computed properties turn the raw fields into display strings with
 * masked fallbacks. The two display methods use a flag to choose between the revealed and masked
 * forms.
 */
package se.velrivik.pitch.model.entities.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyCard(
    @field:SerializedName("available_limit") val availableLimit: String? = null,
    @field:SerializedName("barcode_number") val barcodeNumber: Int? = null,
    @field:SerializedName("card_number") val cardNumber: String? = null,
    @field:SerializedName("card_status") val cardStatus: String? = null,
    @field:SerializedName("card_status_reason") val cardStatusReason: String? = null,
    @field:SerializedName("card_type") val cardType: String? = null,
    @field:SerializedName("id") val id: String,
    @field:SerializedName("loadable_limit") val loadableLimit: Int? = null,
    @field:SerializedName("monthly_loadable_limit") val monthlyLoadableLimit: Int? = null,
    @field:SerializedName("product_code") val productCode: Int? = null,
    @field:SerializedName("product_explanation") val productExplanation: Int? = null,
    @field:SerializedName("virtual_card") val virtualCard: String? = null,
    @field:SerializedName("first_name") val firstName: String? = null,
    @field:SerializedName("last_name") val lastName: String? = null,
    @field:SerializedName("cvv") val cvvRaw: String? = null,
    @field:SerializedName("expiry_year") val expiryYear: String? = null,
    @field:SerializedName("expiry_month") val expiryMonth: String? = null
) {

    val cardName: String
        get() = "$firstName $lastName"

    val cvc2: String
        get() = cvvRaw ?: "***"

    val expiryDate: String
        get() = if (expiryMonth != null) "$expiryMonth/$expiryYear" else "**/**"

    /**
     * The revealed form splits characters 0 to 15 into four groups, so 1234567812345678 becomes
     * 1234 5678 1234 5678; the masked form keeps only the last four, giving **** **** **** 5678.
     */
    fun getDisplayCardNumber(secretsRevealed: Boolean): String =
        if (secretsRevealed) {
            "${cardNumber?.substring(0, 4)} ${cardNumber?.substring(4, 8)} " +
                    "${cardNumber?.substring(8, 12)} ${cardNumber?.substring(12, 16)}"

        } else {
            "**** **** **** " + cardNumber?.takeLast(4)
        }

    /**
     * Even when revealed, this shows *** if cvv is absent, because cvc2 falls back to it.
     */
    fun getDisplayCvc2(secretsRevealed: Boolean): String =
        if (secretsRevealed) cvc2
        else {
            "***"
        }
}
