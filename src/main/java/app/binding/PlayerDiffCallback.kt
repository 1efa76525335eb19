/*
 * Decides list diffs for Pair items: two items are the same entry when keySelector gives equal
 * keys, their contents match when they are equal, and payloadSelector supplies the change payload.
 */
package app.binding

import app.adapter.DiffItemCallback

class PlayerDiffCallback(
    private val keySelector: (Any?) -> Any?,
    private val payloadSelector: (Any?, Any?) -> Any?
): DiffItemCallback<Any>() {

    private val itemClass = Pair::class
    private val typeCheck: (Any?) -> Boolean = { itemBindingSet.isInstance(it) }

    override fun contentsMatch(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun itemsMatch(oldItem: Any, newItem: Any) = keySelector(oldItem) == keySelector(newItem)

    override val itemFilter = typeCheck

    override val itemBindingSet = itemClass

    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? = payloadSelector(oldItem, newItem)
}
