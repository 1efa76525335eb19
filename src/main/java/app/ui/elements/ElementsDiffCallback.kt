/*
 * Forwards every DiffUtil comparison to the list view's diffCallback, which is read anew on each
 * call, so replacing it on the view affects later diffs.
 */
package app.ui.elements

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.ui.custom.ElementsListView

class ElementsDiffCallback(private val listView: ElementsListView) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = listView.diffCallback.areContentsTheSame(oldItem, newItem)
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = listView.diffCallback.areItemsTheSame(oldItem, newItem)
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = listView.diffCallback.getChangePayload(oldItem, newItem)
}
