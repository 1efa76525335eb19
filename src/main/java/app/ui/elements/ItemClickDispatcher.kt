/*
 * Passes one item click to every listener in the owner's set, which is read on each call, in the
 * order the HashSet iterates.
 */
package app.ui.elements

class ItemClickDispatcher(private val owner: ItemSelectorFragment) : (ItemSelectorFragment.Item) -> Unit {
    override fun invoke(item: ItemSelectorFragment.Item) {
        for (listener: (ItemSelectorFragment.Item) -> Unit in owner.itemClickListeners) {
            listener(item)
        }
    }
}
