/*
 * Collects DiffItemCallback bindings in the order they are added and builds a
 * CompositeDiffCallback from them, with a DefaultDiffCallback as the fallback.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class CompositeDiffCallbackBuilder : CompositeDiffCallback.CompositeDiffCallbackRegistry {
    private val bindings: MutableSet<DiffItemCallback<*>> = mutableSetOf()
    private val fallbackCallback: DiffUtil.ItemCallback<Any> = DefaultDiffCallback()

    fun addBinding(binding: DiffItemCallback<*>): CompositeDiffCallbackBuilder {
        bindings.add(binding)
        return this
    }

    fun build(): CompositeDiffCallback {
        return object : CompositeDiffCallback() {
            /**
             * This is a snapshot: bindings added after build() do not reach callbacks already
             * built, and adding the same binding twice keeps one entry.
             */
            override val bindings: Set<DiffItemCallback<*>> = this@CompositeDiffCallbackBuilder.bindings.toSet()
            override val fallback: DiffUtil.ItemCallback<Any> = this@CompositeDiffCallbackBuilder.fallbackCallback
        }
    }
}
