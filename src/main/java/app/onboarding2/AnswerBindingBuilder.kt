/*
 * Collects settings for showing Answer items in list rows and turns them into an ItemBinding
 * through build. Each setter stores into a builder field and returns the builder, so calls can be
 * chained. build copies those fields into a new object, so setter calls made afterwards do not
 * reach bindings already built, with the bind action as the one exception. The built object checks
 * items in canHandle, runs the bind action in onBindViewBinding and attaches click listeners per
 * child view id in setupClickListeners.
 */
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
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingBuilder(@LayoutRes private val layoutResId: Int) :
    ItemBinding.Builder<Answer> {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The three variable ids start at 0 and keep that value unless their setter is called.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    /**
     * Keyed by view id; the key View.NO_ID stands for the row's root view, as setupClickListeners
     * resolves it.
     */
    private val clickListeners = SparseArray<(View, Answer) -> Unit>()
    private var handler: (Answer) -> Boolean = AlwaysTruePredicate
    private var bindingAction: (ViewDataBinding, Answer, Int, Int) -> Unit =
        NoOpItemAction

    override fun build(): ItemBinding<Answer> {
        // SparseArray.clone makes a shallow copy: the built binding keeps the listeners and extras
        // registered so far, and later put calls change only the builder's own arrays.
        val itemClickListeners = clickListeners.clone()
        val itemExtras = extras.clone()
        val itemHandler = handler
        val itemLifecycleOwner = lifecycleOwner
        val itemDiffCallback = diffCallback
        val itemItemVariableId = itemVariableId
        val itemPositionVariableId = positionVariableId
        val itemItemCountVariableId = itemCountVariableId
        val itemLayoutResId = layoutResId
        return object : ItemBinding<Answer> {
            override val extras: SparseArray<Any?> = itemExtras
            private val clickListeners: SparseArray<(View, Answer) -> Unit> =
                itemClickListeners
            override val diffCallback: DiffUtil.ItemCallback<*>? = itemDiffCallback
            private val handler: (Answer) -> Boolean = itemHandler
            override val lifecycleOwner: LifecycleOwner? = itemLifecycleOwner
            override val itemVariableId: Int = itemItemVariableId
            override val positionVariableId: Int = itemPositionVariableId
            override val itemCountVariableId: Int = itemItemCountVariableId
            override val layoutResId: Int = itemLayoutResId

            /**
             * Items that are not an Answer, null included, are rejected before the handler runs,
             * so the handler only ever receives an Answer.
             */
            override fun canHandle(item: Any?): Boolean = item is Answer && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // bindingAction is read from the builder each time a row binds, not copied in
                // build, so calling setBindingAction after build changes bindings already built.
                // The cast throws for any item that is not an Answer, so callers must check
                // canHandle first.
                this@AnswerBindingBuilder.bindingAction(
                    binding,
                    item as Answer,
                    position,
                    itemCount
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                var i = 0
                val size = clickListeners.size()
                // Walks the listeners in key order. Every id other than NO_ID must exist under
                // view, because the result of findViewById is used directly.
                while (i < size) {
                    val id = clickListeners.keyAt(i)
                    val clickListener = clickListeners.valueAt(i)
                    // NO_ID binds the listener to the item's root view
                    val v = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // item is captured when the listener is set, so a click reports the item bound
                    // at setup time.
                    v.setOnClickListener { clickListener(it, item as Answer) }
                    i++
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?):
        ItemBinding.Builder<Answer> = apply {
        // A repeated key overwrites the earlier value.
        extras.put(key, value)
    }

    override fun setHandler(handler: (Answer) -> Boolean):
        ItemBinding.Builder<Answer> = apply {
        this.handler = handler
    }

    override fun setItemCountVariableId(id: Int):
        ItemBinding.Builder<Answer> = apply {
        itemCountVariableId = id
    }

    override fun setItemVariableId(id: Int):
        ItemBinding.Builder<Answer> = apply {
        itemVariableId = id
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?):
        ItemBinding.Builder<Answer> = apply {
        lifecycleOwner = owner
    }

    override fun setOnItemClickListener(
        id: Int,
        action: (View, Answer) -> Unit
    ): ItemBinding.Builder<Answer> = apply {
        // Registering a second action for the same id replaces the first, because SparseArray.put
        // overwrites.
        clickListeners.put(id, action)
    }

    override fun setPositionVariableId(id: Int):
        ItemBinding.Builder<Answer> = apply {
        positionVariableId = id
    }

    fun setBindingAction(
        action: (ViewDataBinding, Answer, Int, Int) -> Unit
    ): ItemBinding.Builder<Answer> = apply {
        bindingAction = action
    }
}
