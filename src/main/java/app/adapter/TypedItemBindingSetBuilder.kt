package app.adapter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

/**
 * ItemBindingSet.Builder for lists of T items (ItemBindingSet.builder<T>()): like
 * [ItemBindingSetBuilder], plus [matchBy] for the list's diffing.
 */
class TypedItemBindingSetBuilder<T : Any>(private val itemClass: Class<T>) : ItemBindingSet.Builder {
    private val builder = ItemBindingSetBuilder()

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): TypedItemBindingSetBuilder<T> = apply {
        builder.setLifecycleOwner(lifecycleOwner)
    }

    override fun addItemBinding(itemBinding: ItemBinding<*>): TypedItemBindingSetBuilder<T> = apply {
        builder.addItemBinding(itemBinding)
    }

    fun add(itemBinding: ItemBinding<*>): TypedItemBindingSetBuilder<T> = addItemBinding(itemBinding)

    /**
     * Two T items are the same item when [sameItem] says so, so an item replaced by an equal-kind one
     * stays one stable row; contents compare with equals. Items that are not T match by identity.
     */
    fun matchBy(sameItem: (T, T) -> Boolean): TypedItemBindingSetBuilder<T> = apply {
        builder.setDiffCallback(MatchingDiffCallback(itemClass, sameItem))
    }

    override fun build(): ItemBindingSet = builder.build()

    private class MatchingDiffCallback<T : Any>(
        private val itemClass: Class<T>,
        private val sameItem: (T, T) -> Boolean
    ) : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (itemClass.isInstance(oldItem) && itemClass.isInstance(newItem)) {
                sameItem(itemClass.cast(oldItem)!!, itemClass.cast(newItem)!!)
            } else {
                oldItem === newItem
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
