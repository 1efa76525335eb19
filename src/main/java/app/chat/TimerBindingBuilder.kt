/*
 * Configures how a Timer list item is bound, through chained setters that each store one value and
 * return the builder. build() produces an ItemBinding that copies the ids, layout, lifecycle
 * owner, handler and diff callback and clones extras and click listeners, so the binding keeps the
 * settings of that moment. Only bindingHandler is read from the builder at bind time. The binding
 * handles only Timer items that the handler approves and sets one click listener per registered
 * view id.
 */
package app.chat

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.onboarding.Timer

class TimerBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<Timer> {
    @JvmField var itemVariableId = 0
    @JvmField var positionVariableId = 0
    @JvmField var itemCountVariableId = 0
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null

    @JvmField val extras = SparseArray<Any>()
    @JvmField var handler: (Timer) -> Boolean = AlwaysTruePredicate
    @JvmField val clickListeners = SparseArray<(View, Timer) -> Unit>()
    @JvmField var bindingHandler: (ViewDataBinding, Timer, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Timer> = object : ItemBinding<Timer> {
        val clickListeners = this@TimerBindingBuilder.clickListeners.clone()

        override val itemVariableId: Int = this@TimerBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@TimerBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@TimerBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@TimerBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@TimerBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@TimerBindingBuilder.extras.clone()
        val handler = this@TimerBindingBuilder.handler
        override val diffCallback = this@TimerBindingBuilder.diffCallback

        // Non-Timer and null items fail the is-check, so handler never sees them.
        override fun canHandle(item: Any?): Boolean = item is Timer && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // The cast relies on canHandle having accepted this item; a non-Timer item throws
            // ClassCastException here.
            bindingHandler(binding, item as Timer, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Entries run in ascending view-id order. Every registered id other than -1 must exist
            // in the item view, since findViewById's result is used without a null check.
            for (position in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(position)
                val listener = clickListeners.valueAt(position)
                // -1 binds the listener to the item's root view
                (if (viewId == -1) view else view.findViewById<View>(viewId)).setOnClickListener {
                    listener(it, item as Timer)
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Timer> {
        extras.put(key, value)
        return this
    }

    /**
     * This replaces the filter outright, so only the last handler set is used.
     */
    override fun setHandler(handler: (Timer) -> Boolean): ItemBinding.Builder<Timer> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(varId: Int): ItemBinding.Builder<Timer> {
        this.itemCountVariableId = varId
        return this
    }

    override fun setItemVariableId(varId: Int): ItemBinding.Builder<Timer> {
        this.itemVariableId = varId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Timer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, Timer) -> Unit): ItemBinding.Builder<Timer> {
        // A listener set again for the same viewId overwrites the previous one.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(varId: Int): ItemBinding.Builder<Timer> {
        this.positionVariableId = varId
        return this
    }
}
