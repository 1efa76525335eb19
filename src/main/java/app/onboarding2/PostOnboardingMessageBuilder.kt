/*
 * Collects row-binding settings for post-onboarding messages through chained setters that each
 * return the builder, and turns them into an ItemBinding with build(). build() copies the scalar
 * settings and the handler, and clones the extras and click-listener arrays, so setter calls made
 * afterwards do not change a binding that is already built. The built binding accepts only Message
 * items that pass the handler. It binds rows through bindingAction and attaches one
 * ItemClickListener per registered view id.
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
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

class PostOnboardingMessageBuilder(private val layoutResId: Int) : ItemBinding.Builder<PostOnboardingMessages.Message> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Keyed by data-binding variable id; putExtra with an id already present overwrites the
     * earlier value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * This is the default until setHandler replaces it; canHandle requires both the Message type
     * check and this returning true.
     */
    private var handler: (PostOnboardingMessages.Message) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id, with -1 standing for the row's root view; registering the same id again
     * replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, PostOnboardingMessages.Message) -> Unit>()
    /**
     * Nothing in this class reassigns it, and the built binding reads it from the builder each
     * time a row is bound instead of copying it.
     */
    private var bindingAction: (ViewDataBinding, PostOnboardingMessages.Message, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<PostOnboardingMessages.Message> {
        return object : ItemBinding<PostOnboardingMessages.Message> {
            /**
             * SparseArray.clone is shallow, so the binding gets its own key table while sharing
             * the same lambda instances with the builder.
             */
            private val clickListeners: SparseArray<(View, PostOnboardingMessages.Message) -> Unit> =
                this@PostOnboardingMessageBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@PostOnboardingMessageBuilder.itemVariableId
            override val positionVariableId: Int = this@PostOnboardingMessageBuilder.positionVariableId
            override val itemCountVariableId: Int = this@PostOnboardingMessageBuilder.itemCountVariableId
            override val layoutResId: Int = this@PostOnboardingMessageBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@PostOnboardingMessageBuilder.lifecycleOwner
            /**
             * This is also a shallow clone: later putExtra calls do not reach this binding, but
             * the stored values are shared objects.
             */
            override val extras: SparseArray<Any?> = this@PostOnboardingMessageBuilder.extras.clone()
            private val handler: (PostOnboardingMessages.Message) -> Boolean = this@PostOnboardingMessageBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@PostOnboardingMessageBuilder.diffCallback

            /**
             * A null item fails the is check, so it returns false without invoking the handler.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is PostOnboardingMessages.Message && handler(item)
            }








            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast relies on the caller having checked canHandle first; a non-Message item
                // throws ClassCastException here.
                bindingAction(binding, item as PostOnboardingMessages.Message, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                // SparseArray keeps its keys sorted ascending, so a -1 root entry is wired before
                // any child view id.
                for (index in 0 until listeners.size()) {
                    val key = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // Key -1 means the item's root view itself.
                    val target: View = if (key == -1) view else view.findViewById(key)
                    target.setOnClickListener(ItemClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<PostOnboardingMessages.Message> {
        // The call mutates the builder and returns it so that calls can be chained.
        extras.put(variableId, value)
        return this
    }

    override fun setHandler(handler: (PostOnboardingMessages.Message) -> Boolean): ItemBinding.Builder<PostOnboardingMessages.Message> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<PostOnboardingMessages.Message> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, PostOnboardingMessages.Message) -> Unit
    ): ItemBinding.Builder<PostOnboardingMessages.Message> {
        // Only bindings built after this call see the listener, because build() clones the array.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<PostOnboardingMessages.Message> {
        positionVariableId = variableId
        return this
    }
}
