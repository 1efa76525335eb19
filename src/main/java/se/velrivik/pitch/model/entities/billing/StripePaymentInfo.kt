/*
 * Stripe product record read by Gson from snake_case keys and made Parcelable; appSku has no
 * SerializedName and defaults to null.
 */
package se.velrivik.pitch.model.entities.billing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.pipeline.BillingService.ProductSku

@Parcelize
data class StripePaymentInfo(
        @SerializedName("duration")
        val duration: StripeSubscriptionDuration,
        @SerializedName("price")
        val price: StripePrice,
        @SerializedName("product_id")
        val productId: String,
        val appSku: ProductSku? = null
) : Parcelable
