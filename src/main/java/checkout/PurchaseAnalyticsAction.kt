/*
 * Runs after a purchase. It logs a Firebase "purchase" event built from the cart's totals, coupon,
 * currency and items. Then it clears isPurchasing and publishes the purchase paired with the
 * cart's first product.
 */
package checkout

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.FlavorConfig

class PurchaseAnalyticsAction(
    private val viewModel: CartViewModel,
    private val purchase: Purchase
) : () -> Unit {
    override fun invoke() {
        val firebaseAnalytics = viewModel.firebaseAnalytics
        val params = Bundle().apply {
            // Each optional value is added only when present, so missing totals are left out of
            // the event rather than sent as zero.
            purchase?.let(Purchase::number)?.also { orderId -> putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId) }
            viewModel.netTotal.value?.let { putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble()) }
            (viewModel.totalsSection.couponDiscountTotal.value ?: viewModel.totalsSection.premiumDiscountTotal.value)?.let {
                putDouble(
                    FirebaseAnalytics.Param.DISCOUNT,
                    it.toDouble()
                )
            }
            viewModel.totalsSection.shippingTotal.value?.let { putDouble(FirebaseAnalytics.Param.SHIPPING, it.toDouble()) }
            viewModel.couponCode.value?.let { putString(FirebaseAnalytics.Param.COUPON, it) }
            putString(
                FirebaseAnalytics.Param.CURRENCY,
                FlavorConfig.instance.currency().code()
            )
            putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                viewModel.productsForAnalytics().toTypedArray()
            )
        }
        firebaseAnalytics.logEvent("purchase", params)

        viewModel.isPurchasing.postValue(false)
        viewModel.purchasedProducts.postValue(
            Pair(
                purchase,
                viewModel.products.value?.let { it.firstOrNull() }
            )
        )
    }
}
