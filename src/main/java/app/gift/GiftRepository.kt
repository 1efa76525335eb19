package app.gift

import api.PitchApi
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails

/**
 * The gift subscriptions the user bought, fetched from the backend; the last fetched list is kept
 * for the whole process in [purchasedGifts].
 */
class GiftRepository(private val api: PitchApi) {

    companion object {
        val purchasedGifts: BehaviorSubject<List<PurchasedGiftDetails>> = BehaviorSubject.create()
    }

    /** Refreshes [purchasedGifts]; a failed fetch keeps the previous list. */
    fun fetch(): Completable =
        api.getGiftedSubscriptions()
            .doOnSuccess { purchasedGifts.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
}
