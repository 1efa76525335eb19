package app.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

/**
 * Groups the item bindings one adapter uses with a shared lifecycle owner and diff callback.
 */
interface ItemBindingSet {
    val lifecycleOwner: LifecycleOwner?
    val diffCallback: DiffUtil.ItemCallback<*>
    val itemBindings: Set<ItemBinding<*>>

    interface Builder {
        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Builder
        fun addItemBinding(itemBinding: ItemBinding<*>): Builder
        fun build(): ItemBindingSet
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through Companion.
         */
        @JvmField
        val defaultValue = 0

        /**
         * A builder for a set whose items are of type T: [TypedItemBindingSetBuilder.matchBy] decides
         * which old and new items are the same one.
         */
        inline fun <reified T : Any> builder(): TypedItemBindingSetBuilder<T> =
            TypedItemBindingSetBuilder(T::class.javaObjectType)
    }
}
