/*
 * Accepts a question only when its type is QUIZ and it is already answered, which selects the
 * answered-quiz layout.
 */
package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

internal object AnsweredQuizFilter : (Question) -> Boolean {

    override fun invoke(question: Question): Boolean {
        return question.type === QuestionType.QUIZ && question.isAnswered()
    }
}
