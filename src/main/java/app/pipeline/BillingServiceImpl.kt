/*
 * Implements billing through the backend API and a hosted checkout sheet. queryProducts fetches a
 * price for each subscription in parallel, publishes the resulting PaymentDetails to the purchases
 * subject and then marks the service connected. purchase gets a checkout page for the sku and
 * shows it in a sheet on the main thread, and a PurchaseResultHandler finishes the returned
 * Completable when the sheet reports back. Gift purchases, restoring and buying by id fail at once
 * with an error.
 */
package app.pipeline

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import actions.ResultCallbackReceiver
import app.stripe.purchase.StripePurchaseFragment
import api.PitchApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

/**
 * An implementation of [BillingService] backed by [PitchApi].
 */
class BillingServiceImpl(
    val context: Context,
    val api: PitchApi
) : BillingService {
    private val activePurchases: Observable<List<PaymentDetails>>

    private val allPurchases: Observable<List<PaymentDetails>>

    /**
     * Starts with an empty list, so a new subscriber gets a value before any query finishes.
     */
    private val purchasesSubject: BehaviorSubject<List<PaymentDetails>> =
        BehaviorSubject.createDefault(emptyList())

    private val activePurchasesSubject: BehaviorSubject<List<PaymentDetails>> =
        BehaviorSubject.createDefault(emptyList())

    /**
     * Starts false, becomes true after a successful product query and false again on disconnect.
     */
    @JvmField val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun purchaseGift(
        activity: Activity,
        details: PaymentDetails
    ): Single<GiftPurchaseConfirmation> {
        val error = NotImplementedError("This feature is not supported right now")
        return Single.error(error)
    }

    override fun queryProducts(): Completable {

        // A failed price lookup becomes an empty list, so it drops only that product and the zip
        // still succeeds: with three subscriptions and the second lookup failing, two
        // PaymentDetails are published. The local sku is copied into each price info so the result
        // can later be passed to purchase.
        return Single.zip(Subscription.getValues(context).map { details ->
            api.getPriceInfo(details.sku.id)
                .map<List<PaymentDetails>> { info ->
                    listOf(PaymentDetails.fromStripePaymentInfo(info.copy(appSku = details.sku)))
                }
                .onErrorReturn { emptyList() }
        }) { results -> results.map { it as List<*> } }
            .map { list -> list.flatten().filterIsInstance<PaymentDetails>() }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { products ->
                purchasesSubject.onNext(products)
            }
            .ignoreElement()
            .doOnComplete { connectedSubject.onNext(true) }
    }

    override fun restorePurchases(): Completable {
        val error = NotImplementedError("This feature is not supported right now")
        return Completable.error(error)
    }

    override fun purchase(fragment: Fragment, details: PaymentDetails): Completable {
        // Details without an app sku cannot be mapped to a checkout, so the call fails with
        // IllegalArgumentException before the API is called.
        val productId = details.appSku?.id
        if (productId != null) {
            // The request runs on the io scheduler, and the result moves to the main thread
            // because the sheet is shown through a FragmentManager.
            return api.getStripeCheckout(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { checkoutInfo ->
                    Completable.create { emitter ->
                        try {
                            // The hosted checkout page in its sheet; the page's result reaches the handler.
                            val handler = PurchaseResultHandler(emitter, this)
                            val paymentSheet = StripePurchaseFragment()
                            paymentSheet.arguments = bundleOf(
                                "purchase_page" to checkoutInfo,
                                "callback" to ResultCallbackReceiver(handler)
                            )
                            paymentSheet.show(fragment.childFragmentManager, "StripePurchaseFragment")
                        } catch (exc: Exception) {
                            // tryOnError drops the error instead of passing it to the global
                            // RxJava handler when the subscriber has already disposed.
                            emitter.tryOnError(exc)
                        }
                    }
                }
        } else {
            return Completable.error(IllegalArgumentException("AppSku is not detected"))
        }
    }

    override fun disconnect() {
        connectedSubject.onNext(false)
    }

    override fun observePurchases(): Observable<List<PaymentDetails>> {
        return this.allPurchases
    }

    override fun observeActivePurchases(): Observable<List<PaymentDetails>> {
        return this.activePurchases
    }

    override fun purchaseById(id: String): Completable {
        val error = NotImplementedError("This feature is not supported right now")
        return Completable.error(error)
    }

    override fun observeConnected(): Single<Boolean> {
        return Single.create { emitter -> emitter.onSuccess(true) }
    }

    init {
        this.activePurchases = this.activePurchasesSubject.hide()
        this.allPurchases = this.purchasesSubject.hide()
        connectedSubject.hide()
    }
}
