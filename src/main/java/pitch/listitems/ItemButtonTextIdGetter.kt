/*
 * Returns a button's text resource id, and throws for any non-button, null included.
 */
package pitch.listitems

object ItemButtonTextIdGetter : (Any?) -> Any? {
    override fun invoke(item: Any?): Any = (item as ItemListButton).textResId
}
