package app.adapter

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

/**
 * Describes how one kind of item is inflated, bound and clicked within an adapter.
 */
interface ItemBinding<T : Any> {
    val layoutResId: Int

    val itemVariableId: Int

    val itemCountVariableId: Int

    /**
     * Each variable id names the binding variable that receives the item, the item count or the
     * position.
     */
    val positionVariableId: Int
    val lifecycleOwner: LifecycleOwner?
    val diffCallback: DiffUtil.ItemCallback<*>
    val extras: SparseArray<Any>?

    fun canHandle(item: Any?): Boolean
    /**
     * Receives the item's position and the total count, matching the two count and position
     * variable ids.
     */
    fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, count: Int)
    fun setupClickListeners(view: View, item: Any?)

    interface Builder<T : Any> {
        fun setItemVariableId(id: Int): Builder<T>
        fun setItemCountVariableId(id: Int): Builder<T>
        fun setPositionVariableId(id: Int): Builder<T>
        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Builder<T>
        fun putExtra(extraId: Int, extra: Any?): Builder<T>
        fun setHandler(handler: ((T) -> Boolean)?): Builder<T>
        fun setOnItemClickListener(viewId: Int = -1, listener: (view: View, item: T) -> Unit): Builder<T>
        fun build(): ItemBinding<T>
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through Companion.
         */
        @JvmField
        val defaultFlags = 0
    }
}
