/*
 * Collects the settings for showing Comment items in a data-bound list and turns them into an
 * ItemBinding. Each setter stores one value and returns the builder, so calls can be chained.
 * build() then copies the current values into a new ItemBinding object. That object accepts items
 * through canHandle, forwards binding to the stored bind listener and attaches the registered
 * click listeners to the item's views.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.Comment

class CommentItemBuilder(
    private val layoutResId: Int
)
    : ItemBinding.Builder<Comment> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Values keyed by variable id; putting the same id again replaces the earlier value.
     */
    private val extras: SparseArray<Any?> = SparseArray()
    private var handler: (Comment) -> Boolean = AlwaysTruePredicate
    /**
     * Listeners keyed by view id; registering a second listener for the same id replaces the
     * first.
     */
    private val clickListeners = SparseArray<(View, Comment) -> Unit>()
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var bindListener =
        NoOpItemAction as (ViewDataBinding, Comment, Int, Int) -> Unit

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Comment> {
        this.lifecycleOwner = lifecycleOwner

        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Comment> {
        this.itemVariableId = itemVariableId

        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Comment> {
        this.positionVariableId = positionVariableId

        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Comment> {
        this.itemCountVariableId = itemCountVariableId

        return this
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<Comment> {
        this.extras.put(
            variableId,
            value
        )

        return this
    }

    override fun setHandler(handler: (Comment) -> Boolean): ItemBinding.Builder<Comment> {
        this.handler = handler

        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Comment) -> Unit): ItemBinding.Builder<Comment> {
        this.clickListeners.put(
            id,
            listener
        )

        return this
    }

    /**
     * Values are read at build time, and extras and click listeners are cloned. Later calls on the
     * builder therefore do not change a binding already built, and one builder can produce several
     * bindings.
     */
    override fun build(): ItemBinding<Comment> {
        val binding = object : ItemBinding<Comment> {
            override val itemVariableId: Int = this@CommentItemBuilder.itemVariableId
            override val positionVariableId: Int = this@CommentItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@CommentItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@CommentItemBuilder.layoutResId
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@CommentItemBuilder.diffCallback
            override val lifecycleOwner: LifecycleOwner? = this@CommentItemBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@CommentItemBuilder.extras.clone()

            private val handler: (Comment) -> Boolean = this@CommentItemBuilder.handler

            // Any item that is not a Comment, including null, returns false before the predicate
            // is called.
            override fun canHandle(item: Any?): Boolean {
                return item is Comment && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, previousPosition: Int) {
                // The item is cast without a check, so an item that is not a Comment makes this
                // throw ClassCastException.
                this@CommentItemBuilder.bindListener(binding, item as Comment, position, previousPosition)
            }

            private val clickListeners = this@CommentItemBuilder.clickListeners.clone()

            override fun setupClickListeners(root: View, item: Any?) {
                // Walks the cloned map in ascending key order and sets one click listener per
                // registered view id. Each listener receives the clicked view and this item.
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // A key of -1 stands for the item's root view.
                    val view = if (viewId == View.NO_ID) root else root.findViewById<View>(viewId)
                    view.setOnClickListener {
                        listener(it, item as Comment)
                    }
                }
            }
        }

        return binding
    }
}
