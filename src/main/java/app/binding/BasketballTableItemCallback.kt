/*
 * A diff callback for BasketballTable items. Items are matched by the key from keySelector,
 * contents are compared by equality, and change payloads come from payloadSelector.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

class BasketballTableItemCallback(
    private val keySelector: (Any) -> Any?,
    private val payloadSelector: (Any, Any) -> Any?
) : DiffItemCallback<Any>() {

    private val type = BasketballTable::class

    private val typeCheck: (Any?) -> Boolean = {
        type.isInstance(it)
    }

    /**
     * Two items with equal keys, including two null keys, count as the same item even if their
     * other fields differ.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any) = keySelector(oldItem) == keySelector(
        newItem
    )

    override fun contentsMatch(oldItem: Any, newItem: Any) = oldItem==newItem

    override fun getChangePayloadFor(oldItem: Any, newItem: Any) =
        payloadSelector(oldItem,newItem)

    /**
     * Returns true only for BasketballTable instances; null gives false.
     */
    override val itemFilter: (Any?) -> Boolean = typeCheck

    override val itemBindingSet: KClass<BasketballTable> = type
}
