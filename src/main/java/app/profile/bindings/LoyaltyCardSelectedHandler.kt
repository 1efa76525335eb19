/*
 * Replaces the loyalty view model's cards with a one-element list holding the selected card,
 * wrapped in an already-completed Single.
 */
package app.profile.bindings

import io.reactivex.Single
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class LoyaltyCardSelectedHandler(private val fragment: ProfileFragment) : Function1<LoyaltyCard, Unit> {
    override fun invoke(card: LoyaltyCard) {
        fragment.loyaltyViewModel.setupCards(Single.just(listOf(card)))
    }
}
