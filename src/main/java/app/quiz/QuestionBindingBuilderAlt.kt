/*
 * Turns chained settings for Question rows into an ItemBinding whose clicks go through
 * QuestionAltClickListener. Setters return the builder and can be called in any order before
 * build(). build() captures the current ids, owner, handler and diff callback and clones the
 * extras and listener maps, so bindings built earlier keep their own snapshot. At bind time,
 * canHandle decides whether a row belongs here and setupClickListeners wires each registered view
 * to its callback.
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

class QuestionBindingBuilderAlt(
        @LayoutRes private val layoutResId: Int
) : ItemBinding.Builder<Question> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    /**
     * Matches any Question until setHandler installs a narrower predicate.
     */
    private var handler: (Question) -> Boolean = AlwaysTruePredicate
    /**
     * One callback per view id; a repeated id overwrites the previous one, and -1 means the row's
     * root view.
     */
    private val clickListeners = SparseArray<(View, Question) -> Unit>()
    private var binder: (ViewDataBinding, Question, Int, Int) -> Unit = NoOpItemAction

    override fun build() = object : ItemBinding<Question> {
        override val itemVariableId = this@QuestionBindingBuilderAlt.itemVariableId
        override val positionVariableId = this@QuestionBindingBuilderAlt.positionVariableId
        override val itemCountVariableId = this@QuestionBindingBuilderAlt.itemCountVariableId
        override val layoutResId = this@QuestionBindingBuilderAlt.layoutResId
        override val lifecycleOwner = this@QuestionBindingBuilderAlt.lifecycleOwner
        override val extras = this@QuestionBindingBuilderAlt.extras.clone()
        override val diffCallback = this@QuestionBindingBuilderAlt.diffCallback

        private val handler = this@QuestionBindingBuilderAlt.handler
        // The SparseArray clone is shallow: the callbacks themselves are shared with the builder,
        // but later put calls on the builder are not seen here.
        private val clickListeners = this@QuestionBindingBuilderAlt.clickListeners.clone()

        override fun canHandle(item: Any?): Boolean {
            // The type test comes first, so null or a foreign item returns false without calling
            // the handler.
            return (item is Question) && handler(item)
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
            binder(binding, item as Question, position, count)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Index-based traversal gives both key and value in one step; a new
            // QuestionAltClickListener is created for each id on every call.
            var i = 0
            while (i < clickListeners.size()) {
                val id = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // -1 targets the item view itself
                val v: View = if (id == -1) view else view.findViewById(id)
                // Any id other than -1 has to be found inside view; otherwise the null from
                // findViewById fails on the non-null View above.
                v.setOnClickListener(QuestionAltClickListener(listener, item))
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
