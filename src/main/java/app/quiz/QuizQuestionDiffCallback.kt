/*
 * Compares Question items for list diffing. Two items are the same item when keySelector gives
 * equal keys, and their contents match when equals holds. The change payload comes from
 * payloadSelector.
 */
package app.quiz

import app.adapter.DiffItemCallback
import se.velrivik.pitch.model.entities.social.Question
import kotlin.reflect.KClass

class QuizQuestionDiffCallback(
        private val keySelector: (Any) -> Any?,
        private val payloadSelector: (older: Any, newer: Any) -> Any?
) : DiffItemCallback<Any>() {
    override val itemBindingSet: KClass<*> = Question::class
    /**
     * Accepts Question and any of its subclasses.
     */
    override val itemFilter: (Any) -> Boolean = { itemBindingSet.isInstance(it) }

    override fun itemsMatch(older: Any, newer: Any): Boolean = keySelector(older) == keySelector(newer)

    override fun contentsMatch(older: Any, newer: Any): Boolean = older == newer

    override fun getChangePayloadFor(older: Any, newer: Any): Any? = payloadSelector(older, newer)
}
