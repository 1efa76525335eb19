package app.pipeline

import android.app.Activity
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

/**
 * An interface to work with billing.
 */
interface BillingService {

    enum class ProductSku(val id: String) {
        GIFT_MONTH("gift.1month"),
        GIFT_YEAR("gift.12months"),
        SUBSCRIPTION_MONTH("subscription.1month"),
        SUBSCRIPTION_HALF_YEAR("subscription.6month"),
        SUBSCRIPTION_YEAR("subscription.12months"),
        SUBSCRIPTION_ALT_MONTH("subscription.alt.1month"),
        SUBSCRIPTION_ALT_HALF_YEAR("subscription.alt.6month"),
        SUBSCRIPTION_ALT_YEAR("subscription.alt.12months");

        /**
         * Converts the sku to a membership type event property.
         */
        fun toFirebaseEventProperty(): Pair<String, String> =
            when (this) {
                GIFT_MONTH, SUBSCRIPTION_MONTH, SUBSCRIPTION_ALT_MONTH -> Pair(
                    "Membership type",
                    "1 month"
                )
                GIFT_YEAR, SUBSCRIPTION_YEAR, SUBSCRIPTION_ALT_YEAR -> Pair(
                    "Membership type",
                    "12 month"
                )
                SUBSCRIPTION_HALF_YEAR, SUBSCRIPTION_ALT_HALF_YEAR -> Pair(
                    "Membership type",
                    "6 month"
                )
            }

        companion object {
            /**
             * Get enum from sku id. If not found, returns null.
             */
            fun fromId(id: String): ProductSku? {
                for (p in values()) {
                    if (p.id == id) {
                        return p
                    }
                }
                return null
            }
        }
    }

    /**
     * Disconnects from the billing client.
     */
    fun disconnect()

    /**
     * Observes if the billing client is connected.
     */
    fun observeConnected(): Single<Boolean>

    /**
     * Observes purchases.
     */
    fun observePurchases(): Observable<List<PaymentDetails>>

    /**
     * Observes active purchases
     */
    fun observeActivePurchases(): Observable<List<PaymentDetails>>

    /**
     * Starts purchase flow using [fragment] based [PaymentDetails].
     */
    fun purchase(fragment: Fragment, details: PaymentDetails): Completable

    /**
     * Starts purchase gift flow using [activity] based [PaymentDetails].
     */
    fun purchaseGift(
        activity: Activity,
        details: PaymentDetails
    ): Single<GiftPurchaseConfirmation>

    /**
     * Starts purchase flow from calling a sku string.
     */
    fun purchaseById(id: String): Completable

    /**
     * Query products for available subscriptions.
     */
    fun queryProducts(): Completable

    /**
     * Restores purchases.
     */
    fun restorePurchases(): Completable

    /**
     * The code results from billing operations
     */
    companion object {
        const val DEFAULT_CODE = 0
    }
}
