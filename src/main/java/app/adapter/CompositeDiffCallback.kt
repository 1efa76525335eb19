/*
 * Diff callback that sends each comparison to the first registered DiffItemCallback whose
 * itemFilter accepts the old item. When none accepts it, the comparison goes to the fallback.
 * Subclasses supply both the binding set and the fallback.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class CompositeDiffCallback : DiffUtil.ItemCallback<Any>() {
    abstract val bindings: Set<DiffItemCallback<*>>
    abstract val fallback: DiffUtil.ItemCallback<Any>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only the old item picks the binding, and the set's iteration order decides which of
        // several matching bindings wins.
        val binding = bindings.firstOrNull { it.itemFilter(oldItem) }
        return binding?.areItemsTheSame(oldItem, newItem) ?: fallback.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val binding = bindings.firstOrNull { it.itemFilter(oldItem) }
        return binding?.areContentsTheSame(oldItem, newItem) ?: fallback.areContentsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val binding = bindings.firstOrNull { it.itemFilter(oldItem) }
        // A null payload from a matching binding also falls through to the fallback's payload,
        // because of the elvis operator.
        return binding?.getChangePayload(oldItem, newItem) ?: fallback.getChangePayload(oldItem, newItem)
    }

    interface CompositeDiffCallbackRegistry
}
