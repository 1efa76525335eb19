/*
 * Predicate accepting every message whose type is not Reaction.Type.SERVICE; PostPremiumFragment
 * sets it as the opponent binding's handler.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object NotServiceMessageFilter : (PostOnboardingMessages.Message) -> Boolean {

    override fun invoke(item: PostOnboardingMessages.Message): Boolean {
        return item.type != Reaction.Type.SERVICE
    }


}
