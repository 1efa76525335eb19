/*
 * Puts a product's SKU, display price and the underlying billing object under one type, built from
 * a Play SkuDetails, an owned Purchase, or a Stripe payment record. Callers must check the runtime
 * type of billingInfo to reach the original object.
 */
package se.velrivik.pitch.model.entities.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.pipeline.BillingService.ProductSku

data class PaymentDetails(
        val appSku: ProductSku?,
        val price: String,
        /** can either be SkuDetails or StripePaymentInfo */
        val billingInfo: Any
) {

    /** An owned purchase: its SKU, no price, the Purchase kept as billingInfo. */
    constructor(purchase: Purchase) : this(ProductSku.fromId(purchase.sku), "", purchase)

    companion object {
        fun fromSkuDetails(skuDetails: SkuDetails): PaymentDetails {
            val appSku = ProductSku.fromId(skuDetails.sku)
            val price = skuDetails.price
            return PaymentDetails(appSku, price, skuDetails)
        }

        // The price is the formatted Stripe string, so amount 99.0 in SEK gives "SEK 99/–."; the
        // SKU is whatever the Stripe record carries.
        fun fromStripePaymentInfo(stripePaymentInfo: StripePaymentInfo): PaymentDetails = PaymentDetails(
                appSku = stripePaymentInfo.appSku,
                price = stripePaymentInfo.price.getFullPrice(),
                billingInfo = stripePaymentInfo
        )
    }
}
