/*
 * Collects settings for binding Answer items to list rows. Each setter stores its value and
 * returns the builder, so calls can be chained, and build() turns the current settings into an
 * ItemBinding. The built object keeps the variable ids, layout, lifecycle owner and handler as
 * they were at build time, plus copies of the extras and click listeners. Setters called after
 * build() therefore affect only later builds. A caller tests an item with canHandle, then binds it
 * with onBindViewBinding and wires its clicks with setupClickListeners.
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
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingBuilder2(private val layoutResId: Int) : ItemBinding.Builder<Answer> {

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Answer> {
        itemVariableId = variableId
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Answer> {
        positionVariableId = variableId
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Answer> {
        itemCountVariableId = variableId
        return this
    }

    override fun setHandler(handler: (Answer) -> Boolean): ItemBinding.Builder<Answer> {
        this.handler = handler
        return this
    }

    /**
     * Listeners are keyed by view id, so a second call with the same id replaces the first;
     * View.NO_ID puts the listener on the row's root view.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Answer) -> Unit): ItemBinding.Builder<Answer> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Answer> {
        extras.put(key, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * SparseArray.clone makes a shallow copy: later builder edits don't reach this binding, but
     * the stored values themselves stay shared.
     */
    override fun build(): ItemBinding<Answer> = object : ItemBinding<Answer> {

        override val itemVariableId: Int = this@AnswerBindingBuilder2.itemVariableId

        override val positionVariableId: Int = this@AnswerBindingBuilder2.positionVariableId

        override val itemCountVariableId: Int = this@AnswerBindingBuilder2.itemCountVariableId

        override val layoutResId: Int = this@AnswerBindingBuilder2.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@AnswerBindingBuilder2.lifecycleOwner

        override val extras: SparseArray<Any?> = this@AnswerBindingBuilder2.extras.clone()

        override val diffCallback: DiffUtil.ItemCallback<Answer>? = this@AnswerBindingBuilder2.diffCallback

        private val handler = this@AnswerBindingBuilder2.handler

        private val clickListeners = this@AnswerBindingBuilder2.clickListeners.clone()

        // Accepts only Answer instances that also pass the handler captured at build time;
        // anything else, null included, gives false.
        @Suppress("UNCHECKED_CAST")
        override fun canHandle(item: Any?): Boolean = item is Answer && handler(item as Answer)

        // bindingCallback here is the builder's own property, read at each call rather than
        // captured at build time.
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindingCallback(binding, item as Answer, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // A NO_ID key targets the root view passed in, and any other key is looked up inside
            // it; the item is cast to Answer only when the click fires.
            clickListeners.forEach { viewId, action ->
                val target: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                target.setOnClickListener { action(it, item as Answer) }
            }
        }
    }

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null

    private var diffCallback: DiffUtil.ItemCallback<Answer>? = null

    /**
     * Stays in effect until setHandler replaces it, and each build() captures whichever predicate
     * is current.
     */
    private var handler: (Answer) -> Boolean = AlwaysTruePredicate

    private val clickListeners = SparseArray<(view: View, item: Answer) -> Unit>()

    private var bindingCallback: (binding: ViewDataBinding, item: Answer, position: Int, itemCount: Int) -> Unit = NoOpItemAction

}
