/*
 * Builds ItemBinding instances for Question rows. Chained setters record the variable ids, click
 * listeners, extras, lifecycle owner and a handler predicate on the builder. build() returns an
 * object that reads these values at that moment, copying the extras and listener arrays, so one
 * builder can produce bindings with different settings. When a row is shown, canHandle decides
 * whether this binding applies, onBindViewBinding forwards the item to bindingCallback, and
 * setupClickListeners attaches each stored listener to its view.
 */
package app.onboarding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.onboarding.Question

class QuestionBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Question> {

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Question> {
        itemVariableId = variableId
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Question> {
        positionVariableId = variableId
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Question> {
        itemCountVariableId = variableId
        return this
    }

    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> {
        this.handler = handler
        return this
    }

    /**
     * Keyed by view id: repeating an id overwrites the earlier listener, and View.NO_ID means the
     * whole row view.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Question) -> Unit): ItemBinding.Builder<Question> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Question> {
        extras.put(key, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Question> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Values are captured as the object is created, so setters called afterwards have no effect on
     * it; the array copies are shallow.
     */
    override fun build(): ItemBinding<Question> = object : ItemBinding<Question> {

        override val itemVariableId: Int = this@QuestionBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@QuestionBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@QuestionBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@QuestionBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@QuestionBindingBuilder.lifecycleOwner

        override val extras: SparseArray<Any?> = this@QuestionBindingBuilder.extras.clone()

        override val diffCallback: DiffUtil.ItemCallback<Question>? = this@QuestionBindingBuilder.diffCallback

        private val handler = this@QuestionBindingBuilder.handler

        private val clickListeners = this@QuestionBindingBuilder.clickListeners.clone()

        // Requires a Question that the captured handler accepts; for null or any other type the
        // handler is never called.
        @Suppress("UNCHECKED_CAST")
        override fun canHandle(item: Any?): Boolean = item is Question && handler(item as Question)

        // Unlike the captured fields, bindingCallback is looked up on the builder each time a row
        // binds.
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindingCallback(binding, item as Question, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Each entry resolves its target once, when listeners are set up: the passed view
            // itself for NO_ID, otherwise the child with that id.
            clickListeners.forEach { viewId, action ->
                val target: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                target.setOnClickListener { action(it, item as Question) }
            }
        }
    }

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null

    private var diffCallback: DiffUtil.ItemCallback<Question>? = null

    private var handler: (Question) -> Boolean = AlwaysTruePredicate

    /**
     * A SparseArray so each view id holds at most one listener.
     */
    private val clickListeners = SparseArray<(view: View, item: Question) -> Unit>()

    private var bindingCallback: (binding: ViewDataBinding, item: Question, position: Int, itemCount: Int) -> Unit = NoOpItemAction

}
