/*
 * Diff callback that only takes Reaction items. It treats items as the same by comparing
 * keySelector results, and their contents as equal by equals.
 */
package app.onboarding2

import app.adapter.DiffItemCallback
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import kotlin.reflect.KClass

class ReactionDiffCallback(
    private val keySelector: (Any) -> Any?,
    private val merger: (Any, Any) -> Any?
) : DiffItemCallback<Any>() {


    private val reactionClass = Reaction::class;
    private val isReactionInstance = { item: Any -> reactionClass.isInstance(item) }

    override fun contentsMatch(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /**
     * Two items whose keys are equal, including both null, count as the same item.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any): Boolean = keySelector(oldItem) == keySelector(newItem)

    override val itemFilter: (Any) -> Boolean
        get() = isReactionInstance

    override val itemBindingSet: KClass<*>
        get() = reactionClass

    /**
     * The change payload is whatever merger returns for the pair.
     */
    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? {
        return merger(oldItem, newItem)
    }

}
