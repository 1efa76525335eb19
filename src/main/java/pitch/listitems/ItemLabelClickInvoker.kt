/*
 * Click handler that ignores the view and runs the label's onClick, if set.
 */
package pitch.listitems

import android.view.View

object ItemLabelClickInvoker : (View, ItemListLabel) -> Unit {
    override operator fun invoke(view: View, item: ItemListLabel) {
        item.onClick?.invoke()
    }
}
