/*
 * Unwraps a selector item click and passes only the item's value to the callback.
 */
package app.ui.elements

class SelectorItemClickAdapter(private val onItemClick: (Any?) -> Unit) : (ItemSelectorFragment.Item) -> Unit {
    override fun invoke(item: ItemSelectorFragment.Item) {
        onItemClick(item.value)
    }
}
