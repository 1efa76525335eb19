package se.velrivik.pitch.model.entities.billing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class StripePrice(
        @SerializedName("amount")
        val amount: Float,
        @SerializedName("currency")
        val currency: String
) : Parcelable {

    /**
     * Only INR, matched case-insensitively, becomes "Rs."; any other code is shown unchanged.
     */
    private fun getCurrencyIso2(): String =
            if (currency.lowercase(Locale.getDefault()) == "inr") "Rs." else currency

    /**
     * A whole amount such as 150.0 becomes "150/–." with US formatting, while a fractional one
     * uses Float.toString, so 9.5 gives "9.5".
     */
    private fun getFormattedAmount(): String = if (amount % 1 == 0f) {
        // no cents/öre, show the whole amount followed by "/–."
        String.format(Locale.US, "%.0f/\u2013.", amount)
    } else {
        // Show the price with cents/öre
        amount.toString()
    }

    /**
     * Joins currency and amount with a space, so INR 150.0 gives "Rs. 150/–.".
     */
    fun getFullPrice(): String = "${getCurrencyIso2()} ${getFormattedAmount()}"

}
