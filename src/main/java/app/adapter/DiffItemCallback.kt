/*
 * Typed diff callback. Each comparison first checks that both items are instances of
 * itemBindingSet's class, then passes them, cast to T, to the abstract typed methods. A
 * CompositeDiffCallback picks this callback through itemFilter.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass

abstract class DiffItemCallback<T : Any> : DiffUtil.ItemCallback<Any>() {
    abstract val itemFilter: (item: Any) -> Boolean
    abstract val itemBindingSet: KClass<*>

    abstract fun itemsMatch(oldItem: T, newItem: T): Boolean
    abstract fun contentsMatch(oldItem: T, newItem: T): Boolean
    abstract fun getChangePayloadFor(oldItem: T, newItem: T): Any?

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Two items are never the same when either one is outside the class. The cast to T is
        // unchecked, so itemBindingSet must name T or a subtype of it for the typed methods to
        // receive real T values.
        val concreteMatch = itemBindingSet.isInstance(oldItem) && itemBindingSet.isInstance(newItem)
        return if (concreteMatch) {
            itemsMatch(oldItem as T, newItem as T)
        } else false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val concreteMatch = itemBindingSet.isInstance(oldItem) && itemBindingSet.isInstance(newItem)
        return if (concreteMatch) {
            contentsMatch(oldItem as T, newItem as T)
        } else false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val concreteMatch = itemBindingSet.isInstance(oldItem) && itemBindingSet.isInstance(newItem)
        return if (concreteMatch) {
            getChangePayloadFor(oldItem as T, newItem as T)
        } else null
    }

    companion object
}
