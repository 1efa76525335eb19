/*
 * Mutable builder for an ItemBindingSet. It holds a diff callback that defaults to
 * DefaultDiffCallback, a lifecycle owner, and the item bindings in insertion order. build() passes
 * the builder itself to ItemBindingSetImpl, which copies those values.
 */
package app.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class ItemBindingSetBuilder : ItemBindingSet.Builder {
    /**
     * These fields are public and mutable, so Java callers may set them directly; build() reads
     * whatever they hold at that moment.
     */
    @JvmField
    var diffCallback: DiffUtil.ItemCallback<*> = DefaultDiffCallback()
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    val itemBindings = LinkedHashSet<ItemBinding<*>>()

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBindingSetBuilder {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<*>): ItemBindingSetBuilder {
        this.diffCallback = diffCallback
        return this
    }

    override fun addItemBinding(itemBinding: ItemBinding<*>): ItemBindingSetBuilder {
        // A binding equal to one already added throws IllegalStateException instead of being
        // dropped silently. Bindings made by ItemBindingBuilderImpl.build() do not override
        // equals, so for them equality means identity.
        if(!itemBindings.add(itemBinding)) {
            throw IllegalStateException("$itemBinding already added")
        }
        return this
    }

    /** Kotlin builder blocks add bindings under this shorter name. */
    fun add(itemBinding: ItemBinding<*>): ItemBindingSetBuilder = addItemBinding(itemBinding)

    override fun build(): ItemBindingSet {
        return ItemBindingSetImpl(this)
    }
}
