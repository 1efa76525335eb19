package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter driven by ItemBinding descriptions. Each item is shown with the first
 * ItemBinding that can handle it: its layout is inflated through DataBindingUtil, and the item,
 * position, item count and extras are set as binding variables before the ItemBinding's own binder
 * and click listeners run. A new list is diffed against the current one with diffCallback.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    private var itemBindings: List<ItemBinding<*>> = emptyList()

    var diffCallback: DiffUtil.ItemCallback<*> = DefaultDiffCallback()

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Called with the new items after every submitted list.
     */
    var onItemsSet: ((items: Any?) -> Unit)? = null

    var items: List<Any> = emptyList()
        private set

    /**
     * The given bindings come first; bindings set earlier stay behind them, so a list's state row
     * (submitViewState) joins its item rows instead of replacing them, and the other way round.
     */
    fun setItemBindings(vararg bindings: ItemBinding<*>) {
        itemBindings = bindings.toList() + itemBindings.filter { it !in bindings }
        notifyDataSetChanged()
    }

    fun submitItems(newItems: List<Any?>) {
        submitList(newItems)
    }

    /**
     * Null items are dropped, as are items no ItemBinding can show.
     */
    fun submitList(newItems: Iterable<*>?) {
        val oldItems = items
        val updated = newItems?.filterNotNull()?.filter { item -> itemBindings.any { it.canHandle(item) } } ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val callback = diffCallback as DiffUtil.ItemCallback<Any>
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = updated.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(oldItems[oldPosition], updated[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(oldItems[oldPosition], updated[newPosition])
            override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                callback.getChangePayload(oldItems[oldPosition], updated[newPosition])
        })
        items = updated
        result.dispatchUpdatesTo(this)
        onItemsSet?.invoke(updated)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return itemBindings.firstOrNull { it.canHandle(item) }?.layoutResId ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val itemBinding = itemBindings.first { it.canHandle(item) }
        val binding = holder.binding
        if (itemBinding.itemVariableId != 0) binding.setVariable(itemBinding.itemVariableId, item)
        if (itemBinding.positionVariableId != 0) binding.setVariable(itemBinding.positionVariableId, position)
        if (itemBinding.itemCountVariableId != 0) binding.setVariable(itemBinding.itemCountVariableId, items.size)
        itemBinding.extras?.let { extras ->
            for (index in 0 until extras.size()) {
                binding.setVariable(extras.keyAt(index), extras.valueAt(index))
            }
        }
        itemBinding.onBindViewBinding(binding, item, position, items.size)
        itemBinding.setupClickListeners(binding.root, item)
        // Set after the variables: a started owner makes the binding execute at once, with what it holds then.
        binding.lifecycleOwner = itemBinding.lifecycleOwner ?: lifecycleOwner
        binding.executePendingBindings()
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
