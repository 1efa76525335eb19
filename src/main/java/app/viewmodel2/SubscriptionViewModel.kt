/*
 * Exposes billing state, subscription plans and purchase progress to the UI. Construction connects
 * and starts watching purchases through SwitchMapper. connect() sets billingState to loading. It
 * then sets it to hidden once products are queried and the connection result is handled, or to an
 * error whose retry calls connect(). The billing service is disconnected when the view model is
 * cleared.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.config.SubscriptionPeriod
import app.data.BillingResultHandler
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import app.pipeline.SwitchMapper
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NavigationUtils.toChatMessageState
import se.velrivik.pitch.utils.NavigationUtils.toLiveData

class SubscriptionViewModel(app: Application) : AppComponentViewModel(app) {

    val billingState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(loadingState())
    val subscriptions = Subscription.getValues(appContext)
    val billingStateData = billingState.toLiveData()
    val subscriptionsData = MutableLiveData(subscriptions)
    /**
     * first throws NoSuchElementException when no plan has the YEAR period.
     */
    val yearlySubscription = MutableLiveData(subscriptions.first { it.duration == SubscriptionPeriod.YEAR })
    val billingEvents = PublishSubject.create<Any>()
    val purchaseInProgress = BehaviorSubject.createDefault(false)
    /**
     * Observers do not hear the same progress value twice in a row.
     */
    val purchaseInProgressData = purchaseInProgress.distinctUntilChanged().toLiveData()
    val purchaseCompleted = billingEvents.toChatMessageState()

    init {
        connect()
        addDisposable(
            billingService.observePurchases().map(SwitchMapper(this))
            .subscribe()
        )
    }

    fun connect() {
        billingState.onNext(loadingState())
        // The first lambda below handles errors and the second handles completion. Completion
        // comes only after observeConnected succeeds and BillingResultHandler has run.
        setDisposable("billing", billingService.queryProducts()
            .andThen(billingService.observeConnected()
                .doOnSuccess(BillingResultHandler(this)).ignoreElement())
                .subscribeBy(
                { e -> billingState.onNext(ErrorState(e) { connect() }) },
                { billingState.onNext(HiddenState) })
        )
    }

    fun loadingState() = LoadingState(tint = R.color.white)

    override fun onCleared() {
        super.onCleared()
        billingService.disconnect()
    }

}
