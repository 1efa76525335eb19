/*
 * Stripe checkout URLs, read by Gson from snake_case keys and Parcelable so they can pass between
 * Android components.
 */
package se.velrivik.pitch.model.entities.billing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StripeCheckout(
        @SerializedName("cancel_url")
        val cancelUrl: String,
        @SerializedName("success_url")
        val successUrl: String,
        @SerializedName("checkout_url")
        val checkoutUrl: String
) : Parcelable
