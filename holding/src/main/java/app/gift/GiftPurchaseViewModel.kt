package app.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.PurchaseUpdateMapper
import app.livedata.MutableSingleLiveEvent
import ng.b0_2
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation
import se.velrivik.pitch.utils.AppComponentViewModel

class GiftPurchaseViewModel(app: Application) : AppComponentViewModel(app) {

    private val gifts = Gift.getValues(appContext)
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
        disposeOnClear("billing_connect", wg.c_2.d(billing.connect()
                .r(xg.a_2.c),
                BillingConnectErrorHandler(this),
                BillingConnectedHandler(this)
        ))
        observePurchases()
    }

    private fun observePurchases() {
        // Subscribe with no-op callbacks; each update is handled by the mapper
        addDisposable(b0_2(billing.purchaseUpdates(), PurchaseUpdateMapper(this))
                .E(gg.a_2.d, gg.a_2.e, gg.a_2.c, gg.a_2.d))
    }

    /**
     * Billing is disconnected when this ViewModel is cleared, after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        billing.disconnect()
    }
}
