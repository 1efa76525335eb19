/*
 * Holds one card transaction read by Gson, which maps the transaction_type string onto the nested
 * enum through each constant's SerializedName value. The enum's companion sorts the types into
 * three fixed lists.
 */
package se.velrivik.pitch.model.entities.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyCardTransaction(
    @field:SerializedName("amount") val amount: Int,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("id") val id: String,
    @field:SerializedName("merchant") val merchant: String,
    @field:SerializedName("merchant_category") val merchantCategory: String?,
    @field:SerializedName("transaction_date") val transactionDate: String?,
    @field:SerializedName("transaction_type") val transactionType: TransactionType,
) {
    enum class TransactionType {
        @SerializedName("CREDIT") CREDIT,
        @SerializedName("DEBIT") DEBIT,
        @SerializedName("MAINTENANCE_FEE") MAINTENANCE_FEE,
        @SerializedName("CREDIT_CANCEL") CREDIT_CANCEL,
        @SerializedName("DEBIT_CANCEL") DEBIT_CANCEL;

        companion object {
            /**
             * DEBIT counts as income and CREDIT as outcome, and each of the five constants appears
             * in exactly one list.
             */
            val INCOME_LIST = listOf(DEBIT)
            val OUTCOME_LIST = listOf(CREDIT, MAINTENANCE_FEE)
            val NO_SHOW_LIST = listOf(CREDIT_CANCEL, DEBIT_CANCEL)
        }
    }
}
