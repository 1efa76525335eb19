/*
 * Returns a label's title resource id, and throws for any non-label, null included.
 */
package pitch.listitems

object ItemLabelTitleIdGetter : (Any?) -> Any? {
    override fun invoke(item: Any?): Any = (item as ItemListLabel).titleResId
}
