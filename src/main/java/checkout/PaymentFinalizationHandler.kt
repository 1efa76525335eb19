/*
 * Handles a failed payment finalization by clearing the purchasing flag and logging the error. It
 * also records the error to Crashlytics and still publishes the purchase.
 */
package checkout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.velrivik.pitch.model.PaymentFinalizationException
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.logger

class PaymentFinalizationHandler(
    val owner: CartViewModel,
    val purchase: Purchase
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        owner.isPurchasing.postValue(false)
        owner.logger().error.log("Payment finalization is failure:", t)
        FirebaseCrashlytics.getInstance().recordException(PaymentFinalizationException(t))

        // The product half is null when the product list is unset or empty.
        owner.purchasedProducts
            .postValue(Pair(purchase, owner.products.value?.firstOrNull()))
    }
}
