/*
 * Diff callback for list items that are ItemListButton instances, with the identity key and change
 * payload supplied by the caller. Whether an item is kept comes from comparing selector results,
 * while whether its content changed comes from plain equality.
 */
package pitch.listitems

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass

class ItemButtonDiffCallback(
    private val contentSelector: (Any?) -> Any?,
    private val changePayloadFunction: (Any?, Any?) -> Any?
) : DiffItemCallback<Any>() {
    override val itemBindingSet: KClass<ItemListButton> = ItemListButton::class
    override val itemFilter: (Any?) -> Boolean = { itemBindingSet.isInstance(it) }
    /**
     * The button classes here do not override equals, so this is true only for the same instance.
     */
    override fun contentsMatch(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    /**
     * A selector such as ItemButtonTextIdGetter makes two buttons with the same text resource
     * count as one item.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any): Boolean = contentSelector(oldItem) == contentSelector(newItem)
    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? = changePayloadFunction(oldItem, newItem)
}
