/*
 * Same id-and-type match as QuestionIdMatcher; SocialViewModel uses this one for finding, not
 * removing.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.Question

internal class QuestionIdMatcherAlt(private val question: Question) : (Question) -> Boolean {
    override fun invoke(it: Question): Boolean {
        return it.id == question.id && it.type == question.type
    }
}
