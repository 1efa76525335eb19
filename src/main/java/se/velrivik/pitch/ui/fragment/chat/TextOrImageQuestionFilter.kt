/*
 * Predicate object usable as a (Question) -> Boolean that keeps questions typed TEXT or IMAGE and
 * rejects every other Reaction.Type.
 */
package se.velrivik.pitch.ui.fragment.chat

import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object TextOrImageQuestionFilter : (Question) -> Boolean {
    override fun invoke(item: Question): Boolean {
        return item.type == Reaction.Type.TEXT || item.type == Reaction.Type.IMAGE
    }
}
