/*
 * Predicate object usable wherever a (Question) -> Boolean is expected, keeping only questions
 * whose type is Reaction.Type.SERVICE.
 */
package se.velrivik.pitch.ui.fragment.chat

import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object ServiceQuestionFilter : (Question) -> Boolean {
    override fun invoke(item: Question): Boolean {
        return item.type == Reaction.Type.SERVICE
    }

}
