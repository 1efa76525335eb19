package app.onboarding2

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

/**
 * Builds ItemBinding instances for PostOnboardingMessages.Message rows. The builder can be reused
 * after build().
 */
class PostOnboardingMessageBindingBuilder(@LayoutRes private val layoutResId: Int) :
    ItemBinding.Builder<PostOnboardingMessages.Message> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    private val clickListeners = SparseArray<(View, PostOnboardingMessages.Message) -> Unit>()
    private var handler: (PostOnboardingMessages.Message) -> Boolean = AlwaysTruePredicate
    private var bindingAction: (
        ViewDataBinding,
        PostOnboardingMessages.Message,
        Int,
        Int
    ) -> Unit = NoOpItemAction

    /**
     * Copies all builder fields into the returned object, so later setter calls leave it
     * unchanged. The one live read is bindingAction, which onBindViewBinding takes from the
     * builder on every bind.
     */
    override fun build(): ItemBinding<PostOnboardingMessages.Message> {
        // Shallow clone: the tables are copied, but listener and extra values stay shared with the
        // builder.
        val itemClickListeners = clickListeners.clone()
        val itemExtras = extras.clone()
        val itemHandler = handler
        val itemLifecycleOwner = lifecycleOwner
        val itemDiffCallback = diffCallback
        val itemItemVariableId = itemVariableId
        val itemPositionVariableId = positionVariableId
        val itemItemCountVariableId = itemCountVariableId
        val itemLayoutResId = layoutResId
        return object : ItemBinding<PostOnboardingMessages.Message> {
            override val extras: SparseArray<Any?> = itemExtras
            private val clickListeners: SparseArray<(View, PostOnboardingMessages.Message) -> Unit> =
                itemClickListeners
            override val diffCallback: DiffUtil.ItemCallback<*>? = itemDiffCallback
            private val handler: (PostOnboardingMessages.Message) -> Boolean = itemHandler
            override val lifecycleOwner: LifecycleOwner? = itemLifecycleOwner
            override val itemVariableId: Int = itemItemVariableId
            override val positionVariableId: Int = itemPositionVariableId
            override val itemCountVariableId: Int = itemItemCountVariableId
            override val layoutResId: Int = itemLayoutResId

            /**
             * Null and other types return false before the handler runs, so the handler only ever
             * receives a Message.
             */
            override fun canHandle(item: Any?): Boolean =
                item is PostOnboardingMessages.Message && handler(item)

            /**
             * Requires a Message item; anything else, including null, fails the cast, so canHandle
             * must be checked first.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                this@PostOnboardingMessageBindingBuilder.bindingAction(
                    binding,
                    item as PostOnboardingMessages.Message,
                    position,
                    itemCount
                )
            }

            /**
             * Runs in ascending id order, because SparseArray sorts its keys. An id that is not
             * NO_ID and is absent under view makes findViewById return null, and the call below
             * then throws.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                var i = 0
                val size = clickListeners.size()
                while (i < size) {
                    val id = clickListeners.keyAt(i)
                    val clickListener = clickListeners.valueAt(i)
                    // NO_ID binds the listener to the item's root view
                    val v = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // The listener keeps the item passed to this call, not whatever the view shows
                    // later.
                    v.setOnClickListener { clickListener(it, item as PostOnboardingMessages.Message) }
                    i++
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        // Reusing a key replaces the stored value.
        extras.put(key, value)
    }

    override fun setHandler(handler: (PostOnboardingMessages.Message) -> Boolean):
        ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        this.handler = handler
    }

    override fun setItemCountVariableId(id: Int):
        ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        itemCountVariableId = id
    }

    override fun setItemVariableId(id: Int):
        ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        itemVariableId = id
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?):
        ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        lifecycleOwner = owner
    }

    override fun setOnItemClickListener(
        id: Int,
        action: (View, PostOnboardingMessages.Message) -> Unit
    ): ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        // At most one listener per id; registering the same id again overwrites it.
        clickListeners.put(id, action)
    }

    override fun setPositionVariableId(id: Int):
        ItemBinding.Builder<PostOnboardingMessages.Message> = apply {
        positionVariableId = id
    }
}
