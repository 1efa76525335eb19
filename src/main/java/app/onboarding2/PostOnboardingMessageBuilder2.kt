/*
 * Gathers the settings for binding Message items to one layout, then freezes them into an
 * ItemBinding through build(). The click-listener and extras maps are cloned at build time, so
 * later puts on the builder do not reach bindings already built. Ids, the handler, the diff
 * callback and the lifecycle owner are copied as they stand at that moment. The built binding
 * accepts only Message items that pass the handler predicate, and it wires one click listener per
 * registered view id.
 */
package app.onboarding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message

class PostOnboardingMessageBuilder2(private val layoutResId: Int) : ItemBinding.Builder<Message> {
    /**
     * Keyed by view id. Registering a second listener for the same id replaces the first. The id
     * -1 means the item's root view.
     */
    private val clickListeners = SparseArray<(View, Message) -> Unit>()
    /**
     * No setter is shown, so this keeps NoOpItemAction unless changed inside this class.
     */
    private var bindingHandler: (binding: ViewDataBinding, item: Message, position: Int, itemCount: Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    private var handler: (Message) -> Boolean = AlwaysTruePredicate
    /**
     * All three variable ids default to 0 until their setters are called.
     */
    private var itemCountVariableId: Int = 0
    private var itemVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId: Int = 0

    override fun build(): ItemBinding<Message> {
        // Cloned so that a single builder can produce several independent bindings.
        val buildClickListeners = clickListeners.clone()
        val buildExtras = extras.clone()

        return object : ItemBinding<Message> {
            private val clickListeners = buildClickListeners
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@PostOnboardingMessageBuilder2.diffCallback
            override val extras = buildExtras
            override val itemCountVariableId = this@PostOnboardingMessageBuilder2.itemCountVariableId
            override val itemVariableId = this@PostOnboardingMessageBuilder2.itemVariableId
            override val layoutResId = this@PostOnboardingMessageBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@PostOnboardingMessageBuilder2.lifecycleOwner
            override val positionVariableId = this@PostOnboardingMessageBuilder2.positionVariableId
            private val handler = this@PostOnboardingMessageBuilder2.handler

            // Non-Message items, including null, return false without calling the handler.
            override fun canHandle(item: Any?): Boolean =
                item is Message && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Reads the builder's current bindingHandler at each call rather than a copy taken
                // at build time. The cast throws for non-Message items, so callers should check
                // canHandle first.
                bindingHandler(binding, item as Message, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    (if (viewId == -1) view else view.findViewById<View>(viewId))
                            .setOnClickListener(MessageClickListener(listener, item))
                }
            }
        }
    }

    /**
     * Each setter returns the builder, so calls can be chained. putExtra with an existing key
     * overwrites its value.
     */
    override fun putExtra(key: Int, value: Any?) = this.apply { extras.put(key, value) }
    override fun setHandler(handler: (Message) -> Boolean) = this.apply { this.handler = handler }
    override fun setItemCountVariableId(id: Int) = this.apply { this.itemCountVariableId = id }
    override fun setItemVariableId(id: Int) = this.apply { this.itemVariableId = id }
    override fun setLifecycleOwner(owner: LifecycleOwner?) = this.apply { this.lifecycleOwner = owner }
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Message) -> Unit) = this.apply { clickListeners.put(viewId, onClick) }
    override fun setPositionVariableId(variableId: Int) = this.apply { this.positionVariableId = variableId }

    /**
     * Captures the item when listeners are set up, not when the click happens. A recycled view
     * must therefore have setupClickListeners called again with its new item.
     */
    private class MessageClickListener(
            private val listener: (View, Message) -> Unit,
            private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view, item as Message)
        }
    }
}
