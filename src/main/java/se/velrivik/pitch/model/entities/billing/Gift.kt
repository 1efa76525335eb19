/*
 * Defines the two purchasable gifts, each pairing a product SKU and small icon with a localized
 * price, description and duration. The strings are read from a Context when a gift is built, so
 * getValues needs one and returns fresh instances on every call. Store pricing arrives separately
 * through each gift's skuDetails value.
 */
package se.velrivik.pitch.model.entities.billing

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import app.pipeline.BillingService.ProductSku
import se.velrivik.pitch.kbfc.R

sealed class Gift(
        val sku: ProductSku,
        @DrawableRes
        val iconResSmall: Int,
        val price: String,
        val description: String,
        val duration: Duration
) {
    /**
     * Starts as null until payment details for this gift are posted, so observers must handle the
     * empty case.
     */
    val skuDetails = MutableLiveData<PaymentDetails?>(null)

    class OneMonth(context: Context) : Gift(
            sku = ProductSku.GIFT_MONTH,
            iconResSmall = 2131231462,
            price = context.getString(R.string.gift_1_price),
            description = context.getString(R.string.subscription_shelf_1_month),
            duration = Duration.MONTH
    )

    class OneYear(context: Context) : Gift(
            sku = ProductSku.GIFT_YEAR,
            iconResSmall = 2131231463,
            price = context.getString(R.string.gift_12_price),
            description = context.getString(R.string.subscription_shelf_12_months),
            duration = Duration.YEAR
    )

    /**
     * The SerializedName values let Gson map "1_month" and "1_year" to these constants.
     */
    enum class Duration(@StringRes val stringRes: Int) {
        @SerializedName("1_month")
        MONTH(R.string.subscription_gift_1_month_title),
        @SerializedName("1_year")
        YEAR(R.string.subscription_gift_1_year_title)
    }

    companion object {
        fun getValues(context: Context) = listOf(OneMonth(context), OneYear(context))
    }

}
