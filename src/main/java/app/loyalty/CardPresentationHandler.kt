/*
 * Takes a loaded loyalty card, posts it into the presentation fragment's view model for display,
 * then records the card-creation success step in analytics.
 */
package app.loyalty

import analytics.AnalyticsContextHolder
import cardflow.step.CardCreationSuccessStep
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyCardPresentationFragment

class CardPresentationHandler(
    val fragment: LoyaltyCardPresentationFragment
) : (LoyaltyCard) -> Unit {
    override fun invoke(card: LoyaltyCard) {
        fragment.viewModel.loyaltyCard.postValue(card)
        CardCreationSuccessStep.track(AnalyticsContextHolder.context)
    }
}
