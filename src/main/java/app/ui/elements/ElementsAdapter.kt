/*
 * Drives a paged RecyclerView whose items are rendered in one of three ways. Null placeholders get
 * view type -1 and a loading holder. Items that bind themselves get their negated layout id and a
 * plain holder that inflates that layout. All other items are matched against the list view's
 * binding registry, and their view type is an index into bindingsList. getItemViewType must
 * therefore run before onCreateViewHolder for a type, because it registers the binding that
 * onCreateViewHolder looks up.
 */
package app.ui.elements

import androidx.paging.PagedListAdapter
import app.adapter.ItemBinding
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.custom.ElementsListView
import kotlin.math.absoluteValue

class ElementsAdapter(private val listView: ElementsListView, diffCallback: ElementsDiffCallback) : PagedListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Grows only, and a binding's position in this list is its view type, so entries must never be
     * removed or reordered.
     */
    private val bindingsList = mutableListOf<ItemBinding<*>>()
    private val unknownViewType = -1
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return unknownViewType
        // Self-binding items use their negated layout id as view type
        if (item is ElementsListView.ItemBinder) {
            return -item.layoutResId
        }
        // The first registered binding whose canHandle accepts the item wins, so registry order
        // matters; if none matches, an exception is thrown.
        val binding = listView.itemBindingRegistry.all().find { it.canHandle(item) } ?: throw IllegalArgumentException("$item is not supported")
        val index = bindingsList.indexOf(binding)
        // apply returns the size before the add. With two bindings already known, a new binding
        // gets type 2 and the list grows to 3.
        return if (index >= 0) index else bindingsList.size.apply { bindingsList.add(binding) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // The callback fires for every non-null item, before either binding path.
        listView.elementsBindCallback?.invoke(item)
        val itemCount = this.itemCount
        when {
            item is ElementsListView.ItemBinder -> item.bind(holder.itemView, position, itemCount)
            holder is ElementsListView.BindingViewHolder -> {
                val binding = holder.itemBinding
                binding.onBindViewBinding(holder.binding, item, position, itemCount)
                // The variables are set after onBindViewBinding, so they override anything that
                // callback put into the same ids.
                holder.binding.setVariable(binding.itemVariableId, item)
                holder.binding.setVariable(binding.itemCountVariableId, itemCount)
                holder.binding.setVariable(binding.positionVariableId, position)
                // Applies the pending variable changes now, not on the next frame, so the row is
                // drawn with this item's data.
                holder.binding.executePendingBindings()
                // Listeners are attached again on each bind, so they capture the item currently at
                // this position.
                binding.setupClickListeners(holder.itemView, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == unknownViewType -> ElementsListView.LoadingViewHolder(listView.layoutResId, parent)
            // Turns the negated layout id from getItemViewType back into a layout resource.
            viewType < 0 -> ElementsListView.SimpleViewHolder(listView.inflater.inflate(viewType.absoluteValue, parent, false))
            else -> {
                val binding = bindingsList[viewType]
                ElementsListView.BindingViewHolder(binding, DataBindingUtil.inflate<ViewDataBinding>(listView.inflater, binding.layoutResId, parent, false).also {
                    // Extras are copied into each binding once, when the holder is created; with
                    // no extras, nothing is set.
                    val extras = binding.extras ?: android.util.SparseArray<Any>()
                    for (i in 0 until extras.size()) {
                        it.setVariable(extras.keyAt(i), extras.valueAt(i))
                    }
                    // The binding's own lifecycle owner takes priority, and the registry's owner
                    // is the fallback.
                    it.lifecycleOwner = binding.lifecycleOwner ?: listView.itemBindingRegistry.lifecycleOwner
                })
            }
        }
    }
}
