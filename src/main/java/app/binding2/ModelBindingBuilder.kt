/*
 * Collects settings for showing a NotificationChannel2 item in a list and turns them into an
 * ItemBinding when build is called. Every setter records one value and returns the builder for
 * chaining. build captures a snapshot: scalar values are copied, the listener and extras arrays
 * are cloned, and the lifecycle owner is kept by reference. When the binding is used, canHandle
 * selects the item, onBindViewBinding fills the row, and setupClickListeners wires taps back to
 * the item.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.NotificationChannel2

class ModelBindingBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<NotificationChannel2> {
    /**
     * The variable ids default to 0 until their setters are called.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val extras = SparseArray<Any?>()
    private var bindListener: (ViewDataBinding, NotificationChannel2, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val clickListeners = SparseArray<(View, NotificationChannel2) -> Unit>()
    private var handler: (NotificationChannel2) -> Boolean = AlwaysTruePredicate
    /**
     * Nullable. The built binding keeps this same reference, not a copy.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    override fun setHandler(handler: (NotificationChannel2) -> Boolean): ItemBinding.Builder<NotificationChannel2> {
        this.handler = handler
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<NotificationChannel2> {
        this.positionVariableId = variableId
        return this
    }
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<NotificationChannel2> {
        this.itemCountVariableId = variableId
        return this
    }
    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<NotificationChannel2> {
        this.itemVariableId = variableId
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, NotificationChannel2) -> Unit
    ): ItemBinding.Builder<NotificationChannel2> {
        // A repeated view id overwrites the earlier listener instead of adding a second one.
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(variableId: Int, extra: Any?): ItemBinding.Builder<NotificationChannel2> {
        this.extras.put(variableId, extra)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<NotificationChannel2> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<NotificationChannel2> = object : ItemBinding<NotificationChannel2> {
        // clone gives the binding its own shallow copy. The lambdas are shared, but adding or
        // replacing entries on the builder afterwards does not reach this binding.
        private val clickListeners = this@ModelBindingBuilder.clickListeners.clone()
        private val handler = this@ModelBindingBuilder.handler
        override val itemVariableId = this@ModelBindingBuilder.itemVariableId
        override val positionVariableId = this@ModelBindingBuilder.positionVariableId
        override val itemCountVariableId = this@ModelBindingBuilder.itemCountVariableId
        override val layoutResId = this@ModelBindingBuilder.layoutResId
        override val lifecycleOwner = this@ModelBindingBuilder.lifecycleOwner
        override val extras = this@ModelBindingBuilder.extras.clone()
        override val diffCallback = this@ModelBindingBuilder.diffCallback

        // Items that are null or of another type return false before the handler is called.
        override fun canHandle(item: Any?) = item is NotificationChannel2 && handler(item)
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, size: Int) {
            // The unchecked cast throws ClassCastException for items that are not
            // NotificationChannel2, so callers must check canHandle first.
            bindListener(binding, item as NotificationChannel2, position, size)
        }
        override fun setupClickListeners(
            root: View,
            item: Any?,
        ) {
            // SparseArray iterates in ascending key order, so a root listener keyed by View.NO_ID
            // is attached before the listeners on child views with positive ids.
            for (i in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // -1 means the listener belongs to the item's root view
                val view: View = if (viewId == View.NO_ID) root else root.findViewById(viewId)
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The listener receives the item captured at setup time, so a reused row
                        // needs this setup run again with its new item.
                        listener(view, item as NotificationChannel2)
                    }
                })
            }
        }
    }
}
