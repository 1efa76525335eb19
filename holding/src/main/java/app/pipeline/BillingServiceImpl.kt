package app.pipeline

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import api.PitchApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.StripeInfo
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

    private val purchasesSubject: BehaviorSubject<List<PaymentDetails>> =
        BehaviorSubject.createDefault(emptyList())

    private val activePurchasesSubject: BehaviorSubject<List<PaymentDetails>> =
        BehaviorSubject.createDefault(emptyList())

    private val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun purchaseGift(
        activity: Activity,
        details: PaymentDetails
    ): Single<GiftPurchaseConfirmation> {
        val error = NotImplementedError("This feature is not supported right now")
        return Single.error(error)
    }

    override fun queryProducts(): Completable {

        return Single.zip(Subscription.getValues(context).map { details ->
            api.getPriceInfo(details.sku.id)
                .map<StripePurchaseResult> { info ->
                    StripePurchaseResult.Success(
                        paymentDetails = details.copy(stripe = StripeInfo.fromPriseInfoRemote(info)
                            .first())
                    )
                }
                .onErrorReturn { StripePurchaseResult.Error() }
        }) { results -> results.map { if (it is StripePurchaseResult.Success) it.paymentDetails else null } }
            .map { list -> list.filterNotNull() }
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
        val productId = details.appSku?.id
        if (productId != null) {
            return api.getStripeCheckout(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { checkoutInfo ->
                    Completable.create { emitter ->
                        try {
                            val pk = productId.contains("dev")
                            val paymentHandler =
                                PaymentHandler(
                                    fragment.childFragmentManager,
                                    checkoutInfo.stripe_data,
                                    checkoutInfo.forza_membership_id,
                                    if (pk) se.velrivik.pitch.BuildConfig.DEV_PAYMENT_FORM else se.velrivik.pitch.BuildConfig.PROD_PAYMENT_FORM
                                )

                            val handler = PurchaseResultHandler(emitter, this)
                            paymentHandler.listener = handler

                            paymentHandler.start()
                        } catch (exc: Exception) {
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
