package app.loyalty2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.EventConsumer as ActionConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.map
import app.events.ErrorState
import app.events.HiddenState
import app.events.ViewState

class LoyaltyCardViewModel(app: Application) : AppComponentViewModel(app) {
    @JvmField val isLoading = MutableLiveData(true)

    /** The same LiveData for Java callers that read it as isLoading() (EventConsumer, the card binding). */
    fun isLoading(): MutableLiveData<Boolean> = isLoading
    val loyaltyCard = MutableLiveData<LoyaltyCard>()
    val loyalty = loyaltyCard.map { ProfileCard.Loyalty.fromLoyaltyCard(it) }
    val viewState = MutableLiveData<ViewState>(HiddenState)

    /** The card dialog's state (its bindings' name for [viewState]). */
    @JvmField val dialogState: MutableLiveData<ViewState> = viewState

    /** The shown card as a profile card (the card dialog's bindings read it). */
    @JvmField val profileCard = loyalty

    /**
     * Registered under "get_card_info" and observed on the main thread. On failure the ErrorState
     * carries a retry that calls this again with the same card id. Both outcomes clear isLoading.
     */
    fun fetchCardInfo(cardId: String) {
        addDisposable(
            "get_card_info",
            secondaryApiRepository.api.getLoyaltyCard(cardId).doOnSubscribe(ActionConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        viewState.postValue(ErrorState(it) { fetchCardInfo(cardId) })
                        isLoading.postValue(false)
                    },
                    onSuccess = {
                        loyaltyCard.postValue(it)
                        isLoading.postValue(false)
                    },
                ),
        )
    }
}
