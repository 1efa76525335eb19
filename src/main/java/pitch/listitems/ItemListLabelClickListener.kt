/*
 * Click listener that runs the action with the stored item; a null view or a non-label item
 * throws.
 */
package pitch.listitems

import android.view.View

class ItemListLabelClickListener(private val clickAction: (View, ItemListLabel) -> Unit, private val item: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) = clickAction.invoke(v!!, item as ItemListLabel)
}
