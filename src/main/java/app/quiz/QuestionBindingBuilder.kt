/*
 * Collects the settings for showing Question items in a list and freezes them into an ItemBinding.
 * Callers chain the setters, each of which returns the builder, and then call build(). The built
 * binding copies the ids, owner and handler and takes shallow clones of the extras and click
 * listeners, so setters called after build() leave that binding unchanged. An adapter asks
 * canHandle to route items to this layout, then binds them and attaches one QuestionClickListener
 * per registered view id.
 */
package app.quiz

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.social.Question

class QuestionBindingBuilder(
        @LayoutRes private val layoutResId: Int
) : ItemBinding.Builder<Question> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    /**
     * The default accepts every Question; setHandler narrows which items this binding claims.
     */
    private var handler: (Question) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id, so putting the same id again replaces the earlier listener. The id -1
     * stands for the whole item view.
     */
    private val clickListeners = SparseArray<(View, Question) -> Unit>()
    private var binder: (ViewDataBinding, Question, Int, Int) -> Unit = NoOpItemAction

    override fun build() = object : ItemBinding<Question> {
        override val itemVariableId = this@QuestionBindingBuilder.itemVariableId
        override val positionVariableId = this@QuestionBindingBuilder.positionVariableId
        override val itemCountVariableId = this@QuestionBindingBuilder.itemCountVariableId
        override val layoutResId = this@QuestionBindingBuilder.layoutResId
        override val lifecycleOwner = this@QuestionBindingBuilder.lifecycleOwner
        override val extras = this@QuestionBindingBuilder.extras.clone()
        override val diffCallback = this@QuestionBindingBuilder.diffCallback

        private val handler = this@QuestionBindingBuilder.handler
        private val clickListeners = this@QuestionBindingBuilder.clickListeners.clone()

        override fun canHandle(item: Any?): Boolean {
            // Non-Question items, null included, are rejected before the handler runs, so the
            // handler only ever receives a Question.
            return (item is Question) && handler(item)
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            binder(binding, item as Question, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Walks the SparseArray by index because keyAt and valueAt give both the id and the
            // listener. Each listener gets a fresh wrapper that holds this item.
            var i = 0
            while (i < clickListeners.size()) {
                val id = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // -1 targets the item view itself
                val v: View = if (id == -1) view else view.findViewById(id)
                // Every id other than -1 must exist in the item layout; a missing id makes
                // findViewById return null, which fails at the non-null View assignment before
                // this call.
                v.setOnClickListener(QuestionClickListener(listener, item))
                i += 1
            }
        }
    }

    override fun putExtra(id: Int, value: Any?) = apply { extras.put(id, value) }

    override fun setHandler(handler: (item: Question) -> Boolean): ItemBinding.Builder<Question> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

    override fun setOnItemClickListener(id: Int, listener: (view: View, item: Question) -> Unit) = apply { clickListeners.put(id, listener) }

    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }
}
