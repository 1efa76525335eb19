package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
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

    /**
     * Starts in the loading state, so the spinner shows before the first connect result.
     */
    val billingState: yg.a_2<ViewState> = yg.a_2 .P(loadingState())
    val subscriptions = Subscription.getValues(appContext)
    val billingStateData = billingState.toLiveData()
    val subscriptionsData = MutableLiveData(subscriptions)
    /**
     * first throws when no subscription has a yearly duration.
     */
    val yearlySubscription = MutableLiveData(subscriptions.first { it.duration == SubscriptionPeriod.YEAR })
    val billingEvents = yg.c_2 <Any>()
    val purchaseInProgress = yg.a_2.P(false)
    val purchaseInProgressData = purchaseInProgress.l().toLiveData()
    val purchaseCompleted = billingEvents.toChatMessageState()

    init {
        connect()
        addDisposable(
            ng.b0_2(billingRepository.purchaseUpdates(), SwitchMapper(this))
            .E(gg.a_2.d, gg.a_2.e, gg.a_2.c, gg.a_2.d)
        )
    }

    fun connect() {
        // Back to loading on every attempt, including retries started from the error state.
        billingState.d(loadingState())
        // On failure, the error state's retry calls connect again. On success, the loading view is
        // hidden.
        setDisposable("billing", wg.c_2.d(billingRepository.connect()
            .e(jg.j_2(billingRepository.queryPurchases()
                .i(BillingResultHandler(this)))),
                { e -> billingState.d(ErrorState(e) { connect() }) },
                { billingState.d(HiddenState) })
        )
    }

    fun loadingState() = LoadingState (showSpinner = true, backgroundColor = R.color.white)

    override fun onCleared() {
        super.onCleared()
        // Closes the billing connection opened by connect.
        billingRepository.disconnect()
    }

}
