/*
 * Predicate that accepts a question only when its type is neither TEXT nor IMAGE, the exact
 * complement of TextOrImageQuestionFilter.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object OtherQuestionFilter : Function1<Question, Boolean> {

    override fun invoke(question: Question): Boolean {
        return question.type != Reaction.Type.TEXT && question.type != Reaction.Type.IMAGE
    }
}
