/*
 * Builds ItemBinding instances that bind Question items to a given layout. Settings are collected
 * through chainable setters, and build() snapshots them. The listener and extras maps are copied,
 * so later changes to the builder leave earlier bindings unchanged. A built binding claims only
 * Question items that the handler predicate accepts. It forwards binding to the handler stored on
 * the builder, and it attaches a listener to the root view (id -1) or to each registered child
 * view.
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
import se.velrivik.pitch.model.entities.response.onboarding.Question

class QuestionBuilder(private val layoutResId: Int) : ItemBinding.Builder<Question> {
    /**
     * One listener per view id. Putting the same id again overwrites the earlier listener.
     */
    private val clickListeners = SparseArray<(View, Question) -> Unit>()
    /**
     * No setter is shown, so this keeps NoOpItemAction unless changed inside this class.
     */
    private var bindingHandler: (binding: ViewDataBinding, item: Question, position: Int, itemCount: Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    private var handler: (Question) -> Boolean = AlwaysTruePredicate
    private var itemCountVariableId: Int = 0
    private var itemVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId: Int = 0

    override fun build(): ItemBinding<Question> {
        // Copied so that edits to the builder after build() do not leak into this binding.
        val buildClickListeners = clickListeners.clone()
        val buildExtras = extras.clone()

        return object : ItemBinding<Question> {
            private val clickListeners = buildClickListeners
            // The diff callback and lifecycle owner are taken by reference at build time.
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@QuestionBuilder.diffCallback
            override val extras = buildExtras
            override val itemCountVariableId = this@QuestionBuilder.itemCountVariableId
            override val itemVariableId = this@QuestionBuilder.itemVariableId
            override val layoutResId = this@QuestionBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@QuestionBuilder.lifecycleOwner
            override val positionVariableId = this@QuestionBuilder.positionVariableId
            private val handler = this@QuestionBuilder.handler

            override fun canHandle(item: Any?): Boolean =
                item is Question && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Uses the builder's bindingHandler as it is at call time. A non-Question item
                // throws ClassCastException, so this relies on canHandle having accepted the item.
                bindingHandler(binding, item as Question, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    (if (viewId == -1) view else view.findViewById<View>(viewId))
                            .setOnClickListener(QuestionClickListener(listener, item))
                }
            }
        }
    }

    /**
     * Setters mutate the builder and return it for chaining. A repeated extras key keeps only the
     * last value.
     */
    override fun putExtra(key: Int, value: Any?) = this.apply { extras.put(key, value) }
    override fun setHandler(handler: (Question) -> Boolean) = this.apply { this.handler = handler }
    override fun setItemCountVariableId(id: Int) = this.apply { this.itemCountVariableId = id }
    override fun setItemVariableId(id: Int) = this.apply { this.itemVariableId = id }
    override fun setLifecycleOwner(owner: LifecycleOwner?) = this.apply { this.lifecycleOwner = owner }
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Question) -> Unit) = this.apply { clickListeners.put(viewId, onClick) }
    override fun setPositionVariableId(variableId: Int) = this.apply { this.positionVariableId = variableId }

    /**
     * Holds the item from setup time, so a rebound view needs fresh listeners. The cast happens
     * only when a click occurs.
     */
    private class QuestionClickListener(
            private val listener: (View, Question) -> Unit,
            private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view, item as Question)
        }
    }
}
