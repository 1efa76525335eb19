/*
 * Predicate over post-onboarding messages that keeps only those whose type equals SERVICE;
 * messages of any other type, TEXT and IMAGE included, are rejected.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object ServiceMessageFilter : Function1<PostOnboardingMessages.Message, Boolean> {

    override fun invoke(message: PostOnboardingMessages.Message): Boolean {
        return message.type == Reaction.Type.SERVICE
    }
}
