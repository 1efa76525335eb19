/*
 * Gathers the settings for a Question list item through chained setters that each write a field
 * and return the builder. build() freezes them into an ItemBinding: the scalar settings, handler
 * and diff callback are copied, and extras and click listeners are cloned, so edits made after
 * build() don't reach it. The exception is bindingHandler, which is looked up on the builder at
 * every bind. The binding takes only Question items that the handler accepts, and
 * setupClickListeners attaches each registered listener to its view.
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
import se.velrivik.pitch.model.entities.response.onboarding.Question

class QuestionBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<Question> {
    @JvmField var itemVariableId = 0
    @JvmField var positionVariableId = 0
    @JvmField var itemCountVariableId = 0
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null

    @JvmField val extras = SparseArray<Any>()
    @JvmField var handler: (Question) -> Boolean = AlwaysTruePredicate
    @JvmField val clickListeners = SparseArray<(View, Question) -> Unit>()
    @JvmField var bindingHandler: (ViewDataBinding, Question, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Question> = object : ItemBinding<Question> {
        // The clone is a fresh SparseArray, but the listener lambdas inside it are the same
        // objects as the builder's.
        val clickListeners = this@QuestionBindingBuilder.clickListeners.clone()

        override val itemVariableId: Int = this@QuestionBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@QuestionBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@QuestionBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@QuestionBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@QuestionBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@QuestionBindingBuilder.extras.clone()
        val handler = this@QuestionBindingBuilder.handler
        override val diffCallback = this@QuestionBindingBuilder.diffCallback

        // The is-check runs before handler, so a non-Question or null item is rejected without
        // calling handler.
        override fun canHandle(item: Any?): Boolean = item is Question && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            // This reads the builder's current bindingHandler, so assigning a new one later
            // affects bindings already built.
            bindingHandler(binding, item as Question, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            for (position in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(position)
                val listener = clickListeners.valueAt(position)
                // -1 binds the listener to the item's root view
                (if (viewId == -1) view else view.findViewById<View>(viewId)).setOnClickListener {
                    // item comes from this setupClickListeners call, so a rebound view needs the
                    // call again to point its listeners at the new item.
                    listener(it, item as Question)
                }
            }
        }
    }

    /**
     * Extras are cloned into each binding at build time; a repeated key keeps only its last value.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Question> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(varId: Int): ItemBinding.Builder<Question> {
        this.itemCountVariableId = varId
        return this
    }

    override fun setItemVariableId(varId: Int): ItemBinding.Builder<Question> {
        this.itemVariableId = varId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Question> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, Question) -> Unit): ItemBinding.Builder<Question> {
        // Setting a listener twice for the same viewId keeps only the last one, because
        // SparseArray.put overwrites.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(varId: Int): ItemBinding.Builder<Question> {
        this.positionVariableId = varId
        return this
    }
}
