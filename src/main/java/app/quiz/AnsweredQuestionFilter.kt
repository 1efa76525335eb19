/*
 * Predicate that passes only questions whose isAnswered() returns true.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.Question

object AnsweredQuestionFilter : (Question) -> Boolean {
    override fun invoke(question: Question): Boolean {
        return question.isAnswered()
    }
}
