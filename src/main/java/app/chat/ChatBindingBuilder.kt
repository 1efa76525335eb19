/*
 * Collects the settings for a Chat list item through chained setters, each of which writes a
 * builder field and returns the builder. build() then takes a snapshot: it copies the ids, layout,
 * lifecycle owner, handler and diff callback, and it clones extras and click listeners, so later
 * setter calls leave an already built binding unchanged. The one exception is bindingHandler,
 * which the built binding reads from the builder on every bind. The binding accepts only Chat
 * items that the handler approves, and setupClickListeners wires each registered listener to its
 * view.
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
import se.velrivik.pitch.model.entities.chat.Chat

class ChatBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<Chat> {
    @JvmField var itemVariableId = 0
    @JvmField var positionVariableId = 0
    @JvmField var itemCountVariableId = 0
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null

    @JvmField val extras = SparseArray<Any>()
    @JvmField var handler: (Chat) -> Boolean = AlwaysTruePredicate
    @JvmField val clickListeners = SparseArray<(View, Chat) -> Unit>()
    @JvmField var bindingHandler: (ViewDataBinding, Chat, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Chat> = object : ItemBinding<Chat> {
        val clickListeners = this@ChatBindingBuilder.clickListeners.clone()

        override val itemVariableId: Int = this@ChatBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@ChatBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@ChatBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@ChatBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@ChatBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@ChatBindingBuilder.extras.clone()
        val handler = this@ChatBindingBuilder.handler
        override val diffCallback = this@ChatBindingBuilder.diffCallback

        // The type check runs first, so handler only ever sees Chat items.
        override fun canHandle(item: Any?): Boolean = item is Chat && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // bindingHandler is not copied at build time, so reassigning it on the builder changes
            // every binding already built from it.
            bindingHandler(binding, item as Chat, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // SparseArray iterates in ascending view-id order, so the -1 root-view entry comes
            // before any non-negative id.
            for (position in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(position)
                val listener = clickListeners.valueAt(position)
                // -1 binds the listener to the item's root view
                (if (viewId == -1) view else view.findViewById<View>(viewId)).setOnClickListener {
                    listener(it, item as Chat)
                }
            }
        }
    }

    /**
     * A second extra with the same key overwrites the first, and build() clones the extras as they
     * stand at that moment.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Chat> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Chat) -> Boolean): ItemBinding.Builder<Chat> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(varId: Int): ItemBinding.Builder<Chat> {
        this.itemCountVariableId = varId
        return this
    }

    override fun setItemVariableId(varId: Int): ItemBinding.Builder<Chat> {
        this.itemVariableId = varId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Chat> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * SparseArray.put replaces an earlier listener for the same viewId, so each view keeps only
     * its last listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Chat) -> Unit): ItemBinding.Builder<Chat> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(varId: Int): ItemBinding.Builder<Chat> {
        this.positionVariableId = varId
        return this
    }
}
