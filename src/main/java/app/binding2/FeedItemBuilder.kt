/*
 * Gathers the settings for showing Feed items in a list through chained setters that each return
 * the builder: layout, binding variable ids, lifecycle owner, extras, a match predicate and
 * per-view click callbacks. build() turns them into an ItemBinding. That binding accepts only Feed
 * items the predicate approves, attaches one FeedClickListener per registered view id, and passes
 * bind calls to bindingAction. Settings are read when build() runs, so setters called later do not
 * reach a binding already built. The exception is bindingAction, which is read from the builder on
 * every bind.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemBuilder(@LayoutRes private val layoutResId: Int) : ItemBinding.Builder<Feed> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Extra values keyed by int, copied into each binding that build() produces.
     */
    private val extras = SparseArray<Any?>()
    private var handler: (Feed) -> Boolean = AlwaysTruePredicate
    /**
     * Maps a view id to its click callback, with at most one callback per id; View.NO_ID stands
     * for the item's root view.
     */
    private val clickListeners: SparseArray<(View, Feed) -> Unit> = SparseArray()
    private var bindingAction: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Feed> {
        return object : ItemBinding<Feed> {

            override val itemVariableId = this@FeedItemBuilder.itemVariableId
            override val positionVariableId = this@FeedItemBuilder.positionVariableId
            override val itemCountVariableId = this@FeedItemBuilder.itemCountVariableId

            override val layoutResId = this@FeedItemBuilder.layoutResId

            override val lifecycleOwner = this@FeedItemBuilder.lifecycleOwner

            /**
             * SparseArray.clone makes a shallow copy, so later putExtra calls do not show up here,
             * though the stored values themselves are shared.
             */
            override val extras = this@FeedItemBuilder.extras.clone()

            override val diffCallback = this@FeedItemBuilder.diffCallback

            private val clickListeners = this@FeedItemBuilder.clickListeners.clone()

            private val handler = this@FeedItemBuilder.handler

            override fun canHandle(item: Any?) = item is Feed && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                variablePosition: Int,
                layoutPosition: Int
            ) {
                // The cast throws ClassCastException for anything that is not a Feed; canHandle is
                // the check that screens items by type.
                bindingAction(binding, item as Feed, variablePosition, layoutPosition)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    val clickedView = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    clickedView.setOnClickListener(FeedClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Feed> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(
        handler: (Feed) -> Boolean
    ): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        // Registering the same view id again replaces the earlier callback.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = positionVariableId
        return this
    }
}
