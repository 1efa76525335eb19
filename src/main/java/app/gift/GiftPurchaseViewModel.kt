package app.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.pipeline.SwitchMapper
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.state.ChatMessageState as MutableSingleLiveEvent
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger

class GiftPurchaseViewModel(app: Application) : AppComponentViewModel(app) {

    val gifts = Gift.getValues(appContext)
    val isLoading = MutableSingleLiveEvent<Boolean>()
    val giftList = MutableLiveData(gifts)
    /**
     * Gift.getValues must return at least one gift; an empty list throws here.
     */
    val selectedGift = MutableLiveData(gifts[0])
    val purchaseConfirmation = MutableSingleLiveEvent<GiftPurchaseConfirmation>()

    init {
        // Loading stays true until connect succeeds or fails; both handlers clear it.
        isLoading.postValue(true)
        setDisposable("billing_connect", billingService.queryProducts()
                .subscribeOn(Schedulers.io()).subscribeBy(
                BillingConnectErrorHandler(this),
                BillingConnectedHandler(this)
        ))
        observePurchases()
    }

    /**
     * The pay button was tapped but the selected gift has no product details from billing (not
     * connected, or the product is unknown): nothing is bought; the sheet shows an error toast.
     */
    fun onPaymentDetailsMissing() {
        isLoading.postValue(false)
        logger.warning.log("No payment details for gift ${selectedGift.value}")
    }

    private fun observePurchases() {
        // Subscribe with no-op callbacks; each update is handled by the mapper
        addDisposable(billingService.observePurchases().map(SwitchMapper(this))
                .subscribe())
    }

    /**
     * Billing is disconnected when this ViewModel is cleared, after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        billingService.disconnect()
    }
}
