package app.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData

class PurchasedGiftsViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * Starts from an empty list, so gifts and hasGifts have a value before any load finishes.
     */
    private val giftsSource = yg.a_2.P<List<PurchasedGiftDetails>>(emptyList())
    val gifts = giftsSource.toLiveData()
    val hasGifts = giftsSource.B { it.isNotEmpty() }.toLiveData()
    val uiState = MutableLiveData<ViewState>(HiddenState)

    fun loadPurchasedGifts() {
        uiState.postValue(LoadingState())
        // Registered under one key, so each retry uses the same key as the first load.
        disposeOnClear("purchased_gifts", wg.c_2.f(api.getPurchasedGifts(),
            {
                logger.error.log("Could not get list of gifter purchases: $it")
                // The error state carries a retry action that calls this method again.
                uiState.postValue(ErrorState(it, PurchasedGiftsRetryAction(this)))
            },
            {
                // The loading state is hidden before the new list is published.
                uiState.postValue(HiddenState)
                giftsSource.d(it)
            }
        ))
    }
}
