package app.pipeline

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.PitchApi
import app.dao.GiftApi
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zza
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject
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
) : z2.g_2, BillingService {

    /**
     * Written inside deferred completables and read from callbacks and query lambdas that may run
     * on other threads, so writes must be visible across threads.
     */
    @Volatile
    var billingClient: BillingClient? = null
    var purchaseEmitter: yg.b_2? = null
    var giftConfirmationEmitter: yg.e_2<GiftPurchaseConfirmation>? = null

    val connectedSubject: yg.a_2<Boolean> = yg.a_2.P(false)

    val purchasesSubject: yg.a_2<List<PaymentDetails>> = yg.a_2.P(emptyList())
    val _subscriptionsSubject: yg.a_2<List<PaymentDetails>> = yg.a_2.P(emptyList())
    val _giftSubject: yg.a_2<List<PaymentDetails>> = yg.a_2.P(emptyList())

    val disposables = dg.b_2()

    val purchasesFlow: ag.n_2<List<PaymentDetails>>
    val subscriptionsFlow: ag.n_2<List<PaymentDetails>>

    init {
        this._subscriptionsSubject.l()
        this.purchasesFlow = this.purchasesSubject.l()
        // observeActivePurchases is fed from _giftSubject, which holds the "inapp" query results,
        // not from _subscriptionsSubject.
        this.subscriptionsFlow = this._giftSubject.l()
        this.connectedSubject.l()
    }

    override fun purchaseGift(activity: Activity, details: PaymentDetails): ag.t_2<GiftPurchaseConfirmation> {
        val single = yg.e_2<GiftPurchaseConfirmation>()
        val billingResult = (details.billingInfo as? SkuDetails)?.let { launchBillingFlow(activity, it) }
        val isSoftError =
            listOf(BillingService.ProductSku.GIFT_MONTH, BillingService.ProductSku.GIFT_YEAR).contains(details.appSku)
        // A null result (no SkuDetails or no client) also counts as a failure, reported with code
        // 0. For the two gift SKUs the launch result is ignored here, so the returned single
        // settles only through the purchase callback.
        if (billingResult?.a != 0 && !isSoftError) {
            single.onError(createBillingError(this.context, billingResult?.a ?: 0))
        }
        // Replaces any earlier gift emitter, so later callbacks reach only the most recent caller.
        giftConfirmationEmitter = single
        return single
    }

    override fun queryProducts(): ag.a_2 {
        val client = billingClient
        // An already connected client is reused without re-querying any list.
        if (client?.isReady == true) {
            return jg.f_2.b
        }

        // The client is built when the completable is subscribed, not when queryProducts is
        // called. The three queries then run in this order against the new client.
        return jg.d_2 {
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
            .e(querySubscriptions())
            .e(queryGiftSubscriptions())
            .e(queryPurchases())
            .r(xg.a_2.c)
    }

    override fun restorePurchases(): ag.a_2 {
        // Queries "inapp" and "subs", merges them, then registers each purchase with the server
        // one after another. With no client or no purchases it completes without any server call.
        return og.k_2(
            ag.t_2.w(
                og.b_2<List<Purchase>>({ emitter ->
                    emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
                }),
                og.b_2<List<Purchase>>({ emitter ->
                    emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
                }),
                PurchaseListMerger()
            ),
            { merged: List<*> ->
                merged.filterIsInstance<Purchase>().fold<Purchase, ag.a_2>(jg.f_2.b) { completable, purchase ->
                    completable.e(
                        repository.purchaseSubscription(
                            ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
                        )
                    )
                }
            }
        )
            .r(xg.a_2.c)
    }

    override fun purchase(activity: FragmentActivity, details: PaymentDetails): ag.a_2 {
        purchaseEmitter?.a()
        val subject = yg.b_2()
        val billingResult = (details.billingInfo as? SkuDetails)?.let { launchBillingFlow(activity, it) }
        // Same rule as purchaseGift: a missing result fails with code 0.
        if (billingResult?.a != 0) {
            val error = createBillingError(context, billingResult?.a ?: 0)
            subject.onError(error)
        }
        purchaseEmitter = subject
        return subject
    }

    /**
     * billingClient is set to null so the next queryProducts builds a fresh client instead of
     * reusing an ended one.
     */
    override fun disconnect() {
        purchaseEmitter?.a()
        purchaseEmitter = null
        disposables.d()
        billingClient?.endConnection()
        billingClient = null
        connectedSubject.d(false)
    }

    override fun observeActivePurchases(): ag.n_2<List<PaymentDetails>> {
        return subscriptionsFlow
    }

    override fun observePurchases(): ag.n_2<List<PaymentDetails>> {
        return purchasesFlow
    }

    /**
     * The id is used as the purchase token. The consume result is ignored, and with no client
     * nothing is consumed but the completable still completes.
     */
    override fun purchaseById(id: String): ag.a_2 {
        return jg.d_2 {
            billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(id).build()) { _, _ -> }
        }.r(xg.a_2.c)
    }

    /**
     * Emits whether either the "inapp" or the "subs" query returned any purchase. With no client
     * both lists are empty, so it emits false.
     */
    override fun observeConnected(): ag.t_2<Boolean> {
        return ag.t_2.w(
            og.b_2<List<Purchase>>({ emitter ->
                emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
            }),
            og.b_2<List<Purchase>>({ emitter ->
                emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
            }),
            HasPurchasesCombiner()
        ).t(xg.a_2.c)
    }

    /**
     * Runs because this object is passed to setListener. The three lists are refreshed on every
     * call, whatever the outcome.
     */
    override fun i(billingResult: z2.d_2, list: List<Purchase>?) {
        querySubscriptions().o().p()
        queryGiftSubscriptions().o().p()
        queryPurchases().o().p()
        val error = if (billingResult.a == 0) null else createBillingError(context, billingResult.a)
        if (error != null) {
            purchaseEmitter?.onError(error)
            // 7: the item is already owned
            if (billingResult.a == 7) {
                // On "already owned", the first owned "inapp" purchase is confirmed as a gift. The
                // purchase emitter has already received the error above.
                og.k_2(
                    og.b_2<List<Purchase>>({ emitter ->
                        emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
                    }),
                    { purchases: List<Purchase> ->
                        val ownedPurchase = purchases.firstOrNull()
                        // The first owned item is taken whatever its SKU; with none owned, the
                        // gift emitter gets the original error.
                        if (ownedPurchase != null) confirmGiftPurchase(ownedPurchase)
                        else giftConfirmationEmitter?.onError(error)
                        jg.f_2.b
                    },
                ).p()
            } else {
                giftConfirmationEmitter?.onError(error)
            }
        } else if (!list.isNullOrEmpty()) {
            // Only the first purchase in the list is handled; any others are ignored.
            val purchase = list.first()
            val productId = purchase.sku
            val productSku = BillingService.ProductSku.fromId(productId)

            // Gift purchases go through confirmGiftPurchase and are not acknowledged on this path.
            if (productSku == BillingService.ProductSku.GIFT_MONTH || productSku == BillingService.ProductSku.GIFT_YEAR) {
                confirmGiftPurchase(purchase)
            } else {
                val request = ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
                androidx.biometric.m_2.j(
                    disposables,
                    api.notifyPurchase(request)
                        .r(xg.a_2.c)
                        .p()
                )
                // Acknowledgement runs only after the server accepted the subscription, so a
                // server failure leaves the purchase unacknowledged. The acknowledge callback is
                // not awaited before the chain moves on.
                androidx.biometric.m_2.j(
                    disposables,
                    repository.purchaseSubscription(request)
                        .e(jg.d_2 {
                            billingClient?.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            ) { }
                        })
                        .e(CurrentUser.createUserUpdater())
                        .e(api.retryPurchase(request).r(xg.a_2.c))
                        .let { completable ->
                            wg.c_2.d(
                                completable,
                                { purchaseEmitter?.onError(it) },
                                { purchaseEmitter?.a() }
                            )
                        }
                )

                // Background resend of purchases every 10 minutes, run only with a connected
                // network.
                val constraintsBuilder = r1.b_2.a_2()
                constraintsBuilder.a = androidx.work.c_2.CONNECTED
                val constraints = r1.b_2(constraintsBuilder)
                val workRequestBuilder = r1.k_2.a_2(SendPurchaseWorker::class.java, 10L, TimeUnit.MINUTES)
                workRequestBuilder.c.j = constraints
                // The worker class name is both the tag and the unique work name, so repeated
                // purchases do not stack extra workers.
                workRequestBuilder.d.add(SendPurchaseWorker::class.java.name)
                val sendPurchaseWorkRequest = workRequestBuilder.a() as r1.k_2
                // 2: keep the already enqueued periodic work
                s1.m_2.d(context)
                    .c(SendPurchaseWorker::class.java.name, 2, sendPurchaseWorkRequest)
            }
        }
    }

    /**
     * Queries the same "inapp" list as queryPurchases but publishes it to _giftSubject.
     */
    fun queryGiftSubscriptions(): ag.a_2 {
        return og.b_2<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
        })
            .n { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }
            .i { _giftSubject.d(it) }
            .let { jg.j_2(it) }
    }

    fun querySubscriptions(): ag.a_2 {
        return og.b_2<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("subs")?.purchasesList.orEmpty())
        })
            .let { single -> og.n_2(single, { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }) }
            .let { single -> og.h_2(single, { details: List<PaymentDetails> -> _subscriptionsSubject.d(details) }) }
            .let { jg.j_2(it) }
    }

    fun queryPurchases(): ag.a_2 {
        return og.b_2<List<Purchase>>({ emitter ->
            emitter.onSuccess(billingClient?.queryPurchases("inapp")?.purchasesList.orEmpty())
        })
            .n { purchases: List<Purchase> -> purchases.map { PaymentDetails(it) } }
            .i { purchasesSubject.d(it) }
            .let { jg.j_2(it) }
    }

    /**
     * The purchase token is kept in the confirmation alongside the first server entry. An empty
     * server response is reported as an error.
     */
    fun confirmGiftPurchase(purchase: Purchase) {
        val request = ConfirmPurchaseRequest(context.packageName, purchase.sku, purchase.purchaseToken)
        androidx.biometric.m_2.j(
            disposables,
            repository.confirmGiftPurchase(request)
                .t(xg.a_2.c)
                .let { single ->
                    wg.c_2.f(
                        single,
                        { giftConfirmationEmitter?.onError(it) },
                        { 
                            if (it.isEmpty()) giftConfirmationEmitter?.onError(IllegalArgumentException("Response is empty"))
                            else giftConfirmationEmitter?.b(GiftPurchaseConfirmation(it.first(), request.token))
                        }
                    )
                }
        )
    }

    /**
     * Starts the purchase flow for the given SKU and returns the billing result,
     * or null when there is no billing client.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): z2.d_2? {
        // The list always holds exactly one entry here, so the size > 1 checks and the
        // additionalSkus block below are skipped.
        val skuDetailsList = ArrayList<SkuDetails>().apply {
            add(skuDetails)
        }
        require(skuDetailsList.isNotEmpty()) { "SkuDetails must be provided." }

        for (skuDetails1 in skuDetailsList) {
            require(skuDetails1 != null) { "SKU cannot be null." }
        }

        if (skuDetailsList.size > 1) {
            val firstSkuDetails = skuDetailsList[0]
            val firstSkuType = firstSkuDetails.type
            for (skuDetails2 in skuDetailsList) {
                require(firstSkuType == skuDetails2.type) { "SKUs should have the same type." }
            }
            val firstSkuPackageName = firstSkuDetails.c()
            for (skuDetails3 in skuDetailsList) {
                require(firstSkuPackageName == skuDetails3.c()) { "All SKUs must have the same package name." }
            }
        }

        // Only a and g depend on the SKU. Every other field is null, 0 or false, so the checks
        // below that read them pass through.
        val billingFlowParams = z2.c_2()
            .let {
                it.a = skuDetailsList[0].c().isNotEmpty()
                it
            }.let {
                it.b = null
                it
            }.let {
                it.e = null
                it
            }.let {
                it.c = null
                it
            }.let {
                it.d = null
                it
            }.let {
                it.f = 0
                it
            }.let {
                it.g = skuDetailsList
                it
            }.let {
                it.h = false
                it
            }

        billingClient?.let { billingClient ->
            val billingClientImpl = billingClient as com.android.billingclient.api.b_2
            // Each failure exit below both passes its result through the i call and returns it.
            if (!billingClientImpl.isReady) {
                val result = z2.o_2.l
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }

            val skuType = skuDetails.type
            if (skuType == "subs" && !billingClientImpl.i) {
                zza.a("BillingClient", "Current client doesn't support subscriptions.")
                val result = z2.o_2.n
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }

            if (billingFlowParams.c != null && !billingClientImpl.j) {
                zza.a("BillingClient", "Current client doesn't support subscriptions update.")
                val result = z2.o_2.o
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }

            // With the parameters above, only a can trigger this. A non-empty value from c() sets
            // a, and a client without l then returns here.
            if ((billingFlowParams.b != null || billingFlowParams.e != null || billingFlowParams.f != 0 || billingFlowParams.a || billingFlowParams.h) && !billingClientImpl.l) {
                zza.a("BillingClient", "Current client doesn't support extra params for buy intent.")
                val result = z2.o_2.g
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }

            if (skuDetailsList.size > 1 && !billingClientImpl.o) {
                zza.a("BillingClient", "Current client doesn't support multi-item purchases.")
                val result = z2.o_2.p
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }

            // Used only in the failure log messages below.
            var skuString = ""
            for (i in skuDetailsList.indices) {
                skuString += skuDetailsList[i].toString()
                if (i < skuDetailsList.size - 1) {
                    skuString += ", "
                }
            }

            StringBuilder(skuString.length + 41 + skuType.length)
            zza.a
            Log.isLoggable("BillingClient", 2)

            val future: Future<*> = if (billingClientImpl.l) {
                val isSubscriptionUpdate: Boolean = billingClientImpl.m
                val enablePendingPurchase: Boolean = billingClientImpl.q
                val billingLibraryVersion = billingClientImpl.b
                val extraParams = Bundle()
                extraParams.putString("playBillingLibraryVersion", billingLibraryVersion)
                if (billingFlowParams.f != 0) {
                    extraParams.putInt("prorationMode", billingFlowParams.f)
                }
                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                    extraParams.putString("accountId", billingFlowParams.b)
                }
                if (!TextUtils.isEmpty(billingFlowParams.e)) {
                    extraParams.putString("obfuscatedProfileId", billingFlowParams.e)
                }
                if (billingFlowParams.h == true) {
                    extraParams.putBoolean("vr", true)
                }
                if (!TextUtils.isEmpty(billingFlowParams.c)) {
                    extraParams.putStringArrayList(
                        "skusToReplace",
                        ArrayList(Arrays.asList(billingFlowParams.c))
                    )
                }
                if (!TextUtils.isEmpty(billingFlowParams.d)) {
                    extraParams.putString("oldSkuPurchaseToken", billingFlowParams.d)
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("paymentsSessionData", null)
                }
                // Only added when both client flags are set; this client is built with
                // enablePendingPurchases.
                if (isSubscriptionUpdate && enablePendingPurchase) {
                    extraParams.putBoolean("enablePendingPurchases", true)
                }
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val sdReserved = ArrayList<Int>()
                var hasUserSpecifiedToken = false
                var hasUserSpecifiedOfferId = false
                var hasUserSpecifiedOfferType = false
                for (i in 0 until skuDetailsList.size) {
                    val skuDetails = skuDetailsList.get(i)
                    // Empty tokens are skipped, so this list can be shorter than the SKU list.
                    val skuDetailsToken = skuDetails.b.optString("skuDetailsToken")
                    if (!skuDetailsToken.isEmpty()) {
                        skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"))
                    }
                    val subscriptionOfferDetailsTag = skuDetails.a
                    var offerIdToken: String
                    try {
                        // A parse failure, or an absent key, leaves an empty token, which does not
                        // count as specified.
                        val JSON = JSONObject(subscriptionOfferDetailsTag)
                        offerIdToken = JSON.optString("offer_id_token")
                    } catch (e: JSONException) {
                        // ignore error.
                        offerIdToken = ""
                    }
                    val offerId = skuDetails.b.optString("offer_id")
                    // optInt yields 0 when the key is absent, and 0 is treated as "not specified".
                    val offerType = skuDetails.b.optInt("offer_type")
                    // The three offer lists take one entry per SKU, even when empty, so they stay
                    // index-aligned with the SKU list.
                    offerIdTokens.add(offerIdToken)
                    hasUserSpecifiedToken =
                        hasUserSpecifiedToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasUserSpecifiedOfferId =
                        hasUserSpecifiedOfferId or !TextUtils.isEmpty(offerId)
                    sdReserved.add(offerType)
                    hasUserSpecifiedOfferType =
                        hasUserSpecifiedOfferType or (offerType != 0)
                }
                if (skuDetailsTokens.isNotEmpty()) {
                    extraParams.putStringArrayList(
                        "skuDetailsTokens", skuDetailsTokens
                    )
                }
                // Offer tokens need the o flag; without it the flow is aborted with an error
                // before anything is launched.
                if (hasUserSpecifiedToken) {
                    if (billingClientImpl.o) {
                        extraParams.putStringArrayList(
                            "SKU_OFFER_ID_TOKEN_LIST", offerIdTokens
                        )
                    } else {
                        val result = z2.o_2.h
                        (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                        return result
                    }
                }
                // These lists are sent only when at least one entry is non-empty or non-zero.
                if (hasUserSpecifiedOfferId) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasUserSpecifiedOfferType) {
                    extraParams.putIntegerArrayList(
                        "SKU_OFFER_TYPE_LIST", sdReserved
                    )
                }
                var sku = false
                if (!TextUtils.isEmpty(skuDetails.c())) {
                    extraParams.putString("skuPackageName", skuDetails.c())
                    sku = true
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("accountName", null)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkusList = ArrayList<String>(skuDetailsList.size - 1)
                    for (i in 1 until skuDetailsList.size){
                        additionalSkusList.add(skuDetailsList[i].sku)
                    }
                    extraParams.putStringArrayList("additionalSkus", additionalSkusList)
                }
                // PROXY_PACKAGE comes from the launching activity's intent. A missing package is
                // recorded as text rather than aborting the launch.
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE")
                    extraParams.putString("proxyPackage", proxyPackage)
                    try {
                        val pkgInfo =
                            billingClientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0)
                        extraParams.putString("proxyPackageVersion", pkgInfo.versionName)
                    } catch (ex: PackageManager.NameNotFoundException) {
                        extraParams.putString("proxyPackageVersion", "package not found")
                    }
                }
                // Priority runs 15, then 9, then 7, then 6. For example, sku true with p set gives
                // 15 even when m is also set. h is always false here, so 7 is never chosen.
                val apiVersion: Int
                val isNewSubsChangeFlow = sku && billingClientImpl.p
                if (isNewSubsChangeFlow) {
                    apiVersion = 15
                } else if (isSubscriptionUpdate) {
                    apiVersion = 9
                } else if (billingFlowParams.h) {
                    apiVersion = 7
                } else {
                    apiVersion = 6
                }
                billingClientImpl.h(
                    com.android.billingclient.api.f_2(
                        billingClientImpl, apiVersion, skuDetails, skuType, billingFlowParams, extraParams
                    ), 5000L, null
                )
            } else if (billingFlowParams.c != null) {
                billingClientImpl.h(z2.j_2(billingClientImpl, billingFlowParams, skuDetails), 5000L, null)
            } else {
                billingClientImpl.h(
                    z2.j_2(
                        billingClientImpl, skuDetails, skuType
                    ), 5000L, null
                )
            }

            try {
                // Blocks the calling thread for up to 5000 ms while waiting for the buy intent.
                val launchBillingFlow = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val responseCode = zza.c(launchBillingFlow, "BillingClient")
                zza.d(launchBillingFlow, "BillingClient")
                // A non-zero code from the bundle is returned as is and passed to g rather than to
                // i.
                if (responseCode != 0) {
                    zza.a("BillingClient",
                        "Unable to buy item, Error response code: $responseCode")
                    val result = z2.d_2()
                    result.a = responseCode
                    billingClientImpl.g(result)
                    return result
                }
                // Success only means the purchase screen was started. The outcome arrives later
                // through the listener callback, not through this return value.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                val pendingIntent = launchBillingFlow.getParcelable<PendingIntent>("BUY_INTENT")
                intent.putExtra("BUY_INTENT", pendingIntent)
                activity.startActivity(intent)
                return z2.o_2.k
            } catch (e: TimeoutException) {
                zza.a("BillingClient",
                    "Time out while launching billing flow: ; for sku: $skuString; try to reconnect")
                val result = z2.o_2.m
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            } catch (e: CancellationException) {
                zza.a("BillingClient",
                    "Time out while launching billing flow: ; for sku: $skuString; try to reconnect")
                val result = z2.o_2.m
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            } catch (e: Exception) {
                zza.a("BillingClient",
                    "Exception while launching billing flow: ; for sku: $skuString; try to reconnect")
                val result = z2.o_2.l
                (billingClientImpl.d.d as z2.t_2).a.i(result, null)
                return result
            }
        }

        // With no client nothing is launched; callers treat null as a failure with code 0.
        return null
    }

    companion object {

        /**
         * Only code 1 gets the "cancelled" text. Every other code, including 0 from a null result,
         * gets billing_error, and the code itself is kept in the exception.
         */
        fun createBillingError(context: Context, errorCode: Int): ForzaException {
            val error = errorCode.takeIf { it == 1 }
                ?.let { context.getString(R.string.cancelled) }
                ?: context.getString(R.string.billing_error)
            return ForzaException(error, errorCode)
        }
    }

    class HasPurchasesCombiner : eg.b_2<Any?, Any?, Boolean> {
        override fun a(o1: Any?, o2: Any?): Boolean {
            // Both inputs must be lists, or the cast throws.
            val list1 = o1 as List<*>
            val list2 = o2 as List<*>
            return list1.isNotEmpty() || list2.isNotEmpty()
        }
    }

    class PurchaseListMerger : eg.b_2<Any?, Any?, List<*>> {
        override fun a(o1: Any?, o2: Any?): List<*> {
            val list1 = o1 as List<*>
            val list2 = o2 as List<*>

            // Keeps "inapp" entries before "subs" entries. Duplicates are not removed.
            return list1 + list2
        }
    }
}
