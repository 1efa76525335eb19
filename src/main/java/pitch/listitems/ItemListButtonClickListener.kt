/*
 * Click listener that runs the action with the stored item; a null view or a non-button item
 * throws.
 */
package pitch.listitems

import android.view.View

class ItemListButtonClickListener(private val clickAction: (View, ItemListButton) -> Unit, private val item: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) = clickAction.invoke(v!!, item as ItemListButton)
}
