/*
 * Predicate matching any question that shares both id and type with the captured question.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.Question

internal class QuestionIdMatcher(private val question: Question) : (Question) -> Boolean {
    override fun invoke(it: Question): Boolean {
        return it.id == question.id && it.type == question.type
    }
}
