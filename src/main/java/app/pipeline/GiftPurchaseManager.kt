/*
 * Wraps the Play Billing client in RxJava streams for subscription and gift purchases and reports
 * each result back to the caller. A purchase call starts the billing screen and stores a subject
 * in purchaseEmitter or giftConfirmationEmitter. onPurchasesUpdated later completes that subject
 * or fails it. Subscription purchases are recorded through api, confirmed with the repository,
 * acknowledged, and then removed from api. A periodic SendPurchaseWorker is also scheduled for
 * them. Gift purchases go through confirmGiftPurchase instead. Query methods read owned in-app and
 * subscription purchases and push them into BehaviorSubjects, which the observe methods expose.
 */
package app.pipeline

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import api.PitchApi
import app.dao.GiftApi
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.api.SendPurchaseWorker
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

class GiftPurchaseManager(
    val context: Context,
    val repository: PitchApi,
    val api: GiftApi
) : PurchasesUpdatedListener, BillingService {

    @Volatile
    var billingClient: BillingClient? = null
    /**
     * The pending subscription purchase, finished by onPurchasesUpdated or disconnect; a later
     * purchase call completes the previous one before replacing it.
     */
    var purchaseEmitter: CompletableSubject? = null
    /**
     * The pending gift purchase. Because a SingleSubject keeps only its first terminal event,
     * later success or error calls on a finished subject have no effect.
     */
    var giftConfirmationEmitter: SingleSubject<GiftPurchaseConfirmation>? = null

    /**
     * Starts false, and disconnect pushes false.
     */
    val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Fed by queryPurchases with owned in-app purchases; the empty default means subscribers get a
     * list at once.
     */
    val purchasesSubject: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())
    val _subscriptionsSubject: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())
    val _giftSubject: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())

    val disposables = CompositeDisposable()

    val purchasesFlow: Observable<List<PaymentDetails>>
    val subscriptionsFlow: Observable<List<PaymentDetails>>

    /**
     * purchasesFlow is built from purchasesSubject and subscriptionsFlow from _giftSubject, so
     * both carry in-app purchase lists and repeat a list only when it changes.
     */
    init {
        this._subscriptionsSubject.distinctUntilChanged()
        this.purchasesFlow = this.purchasesSubject.distinctUntilChanged()
        this.subscriptionsFlow = this._giftSubject.distinctUntilChanged()
        this.connectedSubject.distinctUntilChanged()
    }

    /**
     * Only starts the billing screen; the confirmation arrives later through onPurchasesUpdated
     * and confirmGiftPurchase into the returned subject.
     */
    override fun purchaseGift(activity: Activity, details: PaymentDetails): Single<GiftPurchaseConfirmation> {
        val single = SingleSubject.create<GiftPurchaseConfirmation>()
        val billingResult = (details.billingInfo as? SkuDetails)?.let { launchBillingFlow(activity, it) }
        // For GIFT_MONTH and GIFT_YEAR, a failed launch is not reported here, so the Single stays
        // pending until onPurchasesUpdated resolves it.
        val isSoftError =
            listOf(BillingService.ProductSku.GIFT_MONTH, BillingService.ProductSku.GIFT_YEAR).contains(details.appSku)
        // A null result (no client, or billingInfo not SkuDetails) also counts as a failure and is
        // reported with code 0, which maps to the generic billing_error text.
        if (billingResult?.responseCode != 0 && !isSoftError) {
            single.onError(createBillingError(this.context, billingResult?.responseCode ?: 0))
        }
        giftConfirmationEmitter = single
        return single
    }

    /**
     * Returns at once when the client is ready, without refreshing the subjects; otherwise it
     * connects and then refreshes subscriptions, gifts and in-app purchases in that order.
     */
    override fun queryProducts(): Completable {
        val client = billingClient
        if (client?.isReady == true) {
            return Completable.complete()
        }

        return Completable.create(BillingConnector(this, 0))
            .andThen(querySubscriptions())
            .andThen(queryGiftSubscriptions())
            .andThen(queryPurchases())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Re-sends every owned in-app purchase, followed by every subscription, to
     * repository.purchaseSubscription. With no client both lists are empty and it simply
     * completes.
     */
    override fun restorePurchases(): Completable {
        return Single.zip(
                Single.create<List<Purchase>>({ emitter ->
                    emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
                }),
                Single.create<List<Purchase>>({ emitter ->
                    emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
                }),
                PurchaseListMerger()
            ).flatMapCompletable(
            { merged: List<*> ->
                merged.filterIsInstance<Purchase>().fold<Purchase, Completable>(Completable.complete()) { completable, purchase ->
                    completable.andThen(
                        repository.purchaseSubscription(
                            ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
                        )
                    )
                }
            }
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reports launch failures (result code other than 0, or no result) at once; a successful
     * launch leaves the subject open until onPurchasesUpdated completes or fails it.
     */
    override fun purchase(fragment: Fragment, details: PaymentDetails): Completable {
        val activity = fragment.requireActivity()
        // Completes any earlier pending purchase so its subscriber is not left waiting after the
        // field is overwritten.
        purchaseEmitter?.onComplete()
        val subject = CompletableSubject.create()
        val billingResult = (details.billingInfo as? SkuDetails)?.let { launchBillingFlow(activity, it) }
        if (billingResult?.responseCode != 0) {
            val error = createBillingError(context, billingResult?.responseCode ?: 0)
            subject.onError(error)
        }
        purchaseEmitter = subject
        return subject
    }

    /**
     * Completes the pending purchase before clearing it and disposes the running confirmation
     * chains before ending the connection.
     */
    override fun disconnect() {
        purchaseEmitter?.onComplete()
        purchaseEmitter = null
        disposables.clear()
        billingClient?.endConnection()
        billingClient = null
        connectedSubject.onNext(false)
    }

    override fun observeActivePurchases(): Observable<List<PaymentDetails>> {
        return subscriptionsFlow
    }

    override fun observePurchases(): Observable<List<PaymentDetails>> {
        return purchasesFlow
    }

    /**
     * Treats id as a purchase token and consumes it; the Completable finishes once consumeAsync is
     * called, and the consume result is ignored.
     */
    override fun purchaseById(id: String): Completable {
        return Completable.fromAction {
            billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(id).build()) { _, _ -> }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits true when the client reports any in-app or any subscription purchase, and false when
     * both lists are empty or there is no client.
     */
    override fun observeConnected(): Single<Boolean> {
        return Single.zip(
            Single.create<List<Purchase>>({ emitter ->
                emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
            }),
            Single.create<List<Purchase>>({ emitter ->
                emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
            }),
            HasPurchasesCombiner()
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Billing callback for every purchase attempt. It first refreshes all three subjects in
     * fire-and-forget calls that swallow errors.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        querySubscriptions().onErrorComplete().subscribe()
        queryGiftSubscriptions().onErrorComplete().subscribe()
        queryPurchases().onErrorComplete().subscribe()
        // Code 0 means OK; code 1 (cancelled) gives the cancelled text and any other code gives
        // billing_error.
        val error = if (billingResult.responseCode == 0) null else createBillingError(context, billingResult.responseCode)
        if (error != null) {
            purchaseEmitter?.onError(error)
            // 7: the item is already owned
            if (billingResult.responseCode == 7) {
                // When the item is already owned, the first in-app purchase returned is confirmed
                // as a gift; if there is none, the gift subject fails with the original error.
                Single.create<List<Purchase>>({ emitter ->
                        emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
                    }).flatMapCompletable(
                    { purchases: List<Purchase> ->
                        val ownedPurchase = purchases.firstOrNull()
                        if (ownedPurchase != null) confirmGiftPurchase(ownedPurchase)
                        else giftConfirmationEmitter?.onError(error)
                        Completable.complete()
                    },
                ).subscribe()
            } else {
                giftConfirmationEmitter?.onError(error)
            }
        } else if (!list.isNullOrEmpty()) {
            // Only the first purchase in the list is handled. A success with a null or empty list
            // changes neither emitter.
            val purchase = list.first()
            val productId = purchase.sku
            val productSku = BillingService.ProductSku.fromId(productId)

            if (productSku == BillingService.ProductSku.GIFT_MONTH || productSku == BillingService.ProductSku.GIFT_YEAR) {
                confirmGiftPurchase(purchase)
            } else {
                val request = ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
                // Stores the request through api before confirmation; the chain below deletes it
                // only after every step succeeds.
                api.insertAsync(request)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                    .addTo(disposables)
                // Order matters: server confirmation, then acknowledgement, then the user refresh,
                // then deletion. A failure at any step fails purchaseEmitter and leaves the stored
                // request in place.
                repository.purchaseSubscription(request)
                        .andThen(Completable.fromAction {
                            // The acknowledge callback is empty, so this step completes as soon as
                            // the call is made, not when acknowledgement finishes.
                            billingClient?.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            ) { }
                        })
                        .andThen(CurrentUser.createUserUpdater())
                        .andThen(api.delete(request).subscribeOn(Schedulers.io()))
                        .subscribeBy(
                                { purchaseEmitter?.onError(it) },
                                { purchaseEmitter?.onComplete() }
                            )
                        .addTo(disposables)

                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                // Runs every 10 minutes, only while a network connection is available.
                val workRequestBuilder = PeriodicWorkRequest.Builder(SendPurchaseWorker::class.java, 10L, TimeUnit.MINUTES)
                workRequestBuilder.setConstraints(constraints)
                workRequestBuilder.addTag(SendPurchaseWorker::class.java.name)
                val sendPurchaseWorkRequest = workRequestBuilder.build()
                // keep the already enqueued periodic work
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(SendPurchaseWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP, sendPurchaseWorkRequest)
            }
        }
    }

    /**
     * Reads in-app purchases (the same query as queryPurchases) but feeds _giftSubject, which
     * backs subscriptionsFlow.
     */
    fun queryGiftSubscriptions(): Completable {
        return Single.create<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
        })
            .map { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }
            .doOnSuccess { _giftSubject.onNext(it) }
            .ignoreElement()
    }

    /**
     * Reads subscription purchases into _subscriptionsSubject. With no client, an empty list is
     * pushed.
     */
    fun querySubscriptions(): Completable {
        return Single.create<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
        })
            .map { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }
            .doOnSuccess { details: List<PaymentDetails> -> _subscriptionsSubject.onNext(details) }
            .ignoreElement()
    }

    fun queryPurchases(): Completable {
        return Single.create<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
        })
            .map { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }
            .doOnSuccess { purchasesSubject.onNext(it) }
            .ignoreElement()
    }

    /**
     * Sends the token to the repository and resolves giftConfirmationEmitter. If the emitter is
     * null, the result is dropped.
     */
    fun confirmGiftPurchase(purchase: Purchase) {
        val request = ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
        repository.confirmGiftPurchase(request)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        { giftConfirmationEmitter?.onError(it) },
                        { 
                            // Only the first returned element is used, paired with the request
                            // token; an empty response fails with IllegalArgumentException.
                            if (it.isEmpty()) giftConfirmationEmitter?.onError(IllegalArgumentException("Response is empty"))
                            else giftConfirmationEmitter?.onSuccess(GiftPurchaseConfirmation(it.first(), request.token))
                        }
                    )
                .addTo(disposables)
    }

    /**
     * Starts the purchase flow for the given SKU and returns the billing result,
     * or null when there is no billing client.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): BillingResult? {
        // The library's launchBillingFlow for this one SKU. Success only means the purchase screen
        // was started; the outcome arrives later through onPurchasesUpdated.
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        return billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    companion object {

        /**
         * Example: code 1 gives the cancelled string with code 1; code 7 gives billing_error with
         * code 7.
         */
        fun createBillingError(context: Context, errorCode: Int): ForzaException {
            val error = errorCode.takeIf { it == 1 }
                ?.let { context.getString(R.string.cancelled) }
                ?: context.getString(R.string.billing_error)
            return ForzaException(error, errorCode)
        }
    }

    /**
     * Casts both zip results to lists; for example, one empty list and one with a single purchase
     * gives true.
     */
    class HasPurchasesCombiner : BiFunction<Any, Any, Boolean> {
        override fun apply(o1: Any, o2: Any): Boolean {
            val list1 = o1 as List<*>
            val list2 = o2 as List<*>
            return list1.isNotEmpty() || list2.isNotEmpty()
        }
    }

    class PurchaseListMerger : BiFunction<Any, Any, List<*>> {
        override fun apply(o1: Any, o2: Any): List<*> {
            val list1 = o1 as List<*>
            val list2 = o2 as List<*>

            // Concatenates in argument order, so in restorePurchases the in-app purchases come
            // before the subscriptions.
            return list1 + list2
        }
    }
}
