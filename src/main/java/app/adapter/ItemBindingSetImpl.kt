/*
 * Snapshot of a builder. The bindings are copied into a new LinkedHashSet that keeps their add
 * order, so bindings added to the builder later do not appear here.
 */
package app.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class ItemBindingSetImpl(builder: ItemBindingSetBuilder) : ItemBindingSet {
    override val lifecycleOwner: LifecycleOwner? = builder.lifecycleOwner
    override val diffCallback: DiffUtil.ItemCallback<*> = builder.diffCallback
    override val itemBindings: Set<ItemBinding<*>> = LinkedHashSet(builder.itemBindings)
}
