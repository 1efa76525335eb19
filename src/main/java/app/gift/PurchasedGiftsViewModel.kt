/*
 * Loads the user's purchased gifts into a BehaviorSubject that starts empty, and exposes both the
 * list and a non-empty flag as LiveData. uiState shows loading during a request. It then becomes
 * hidden on success, or becomes an error state carrying a retry action that repeats the load.
 */
package app.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData

class PurchasedGiftsViewModel(app: Application) : AppComponentViewModel(app) {

    private val giftsSource = BehaviorSubject.createDefault<List<PurchasedGiftDetails>>(emptyList())
    val gifts = giftsSource.toLiveData()
    /**
     * Derived from the same subject, so it starts false and updates with each new list.
     */
    val hasGifts = giftsSource.map { it.isNotEmpty() }.toLiveData()
    val uiState = MutableLiveData<ViewState>(HiddenState)

    /** Loads the gifts the user has bought (see [loadPurchasedGifts]). */
    fun load() = loadPurchasedGifts()

    fun loadPurchasedGifts() {
        uiState.postValue(LoadingState())
        // On failure, giftsSource keeps its previous list.
        setDisposable("purchased_gifts", pitchApi.getGiftedSubscriptions().subscribeBy(
            {
                logger.error.log("Could not get list of gifter purchases: $it")
                uiState.postValue(ErrorState(it, PurchasedGiftsRetryAction(this)))
            },
            {
                uiState.postValue(HiddenState)
                giftsSource.onNext(it)
            }
        ))
    }
}
