/*
 * Diff callback for ItemListLabel items, with the identity key and change payload supplied by the
 * caller, and content compared by equality.
 */
package pitch.listitems

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass

class ItemLabelDiffCallback(
    private val contentSelector: (Any?) -> Any?,
    private val changePayloadFunction: (Any?, Any?) -> Any?
) : DiffItemCallback<Any>() {
    override val itemBindingSet: KClass<ItemListLabel> = ItemListLabel::class
    override val itemFilter: (Any?) -> Boolean = { itemBindingSet.isInstance(it) }
    /**
     * ItemListLabel is a data class, so this compares titleResId, navigationTextId and onClick;
     * onClick uses the lambda's own equals.
     */
    override fun contentsMatch(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    /**
     * With ItemLabelTitleIdGetter as selector, labels sharing a title resource count as the same
     * item.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any): Boolean = contentSelector(oldItem) == contentSelector(newItem)
    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? = changePayloadFunction(oldItem, newItem)
}
