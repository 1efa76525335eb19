/*
 * Accepts only QUIZ questions that are not yet answered. It is the complement of
 * AnsweredQuizFilter, so every quiz matches exactly one of the two layouts.
 */
package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

internal object UnansweredQuizFilter : (Question) -> Boolean {

    override fun invoke(question: Question): Boolean {
        return question.type === QuestionType.QUIZ && !question.isAnswered()
    }
}
