/*
 * Collects settings for showing a Feed item in a list and turns them into an ItemBinding when
 * build is called. Each setter stores one value and returns the builder, so calls can be chained.
 * build copies the current values into an anonymous ItemBinding and clones the click listener and
 * extras arrays, so later builder calls do not change a binding that is already built. The built
 * binding is asked canHandle first, then binds the item and attaches the click listeners to the
 * row's views.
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
import se.velrivik.pitch.model.entities.response.Feed

class FeedBindingBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<Feed> {
    /**
     * The three data-binding variable ids stay 0 until their setters are called.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val extras = SparseArray<Any?>()
    private var bindListener: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()
    private var handler: (Feed) -> Boolean = AlwaysTruePredicate
    private var lifecycleOwner: LifecycleOwner? = null

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.positionVariableId = variableId
        return this
    }
    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.itemCountVariableId = variableId
        return this
    }
    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        this.itemVariableId = variableId
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        // SparseArray.put replaces any entry under the same view id, so each view gets at most one
        // listener and the last call wins.
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun putExtra(variableId: Int, extra: Any?): ItemBinding.Builder<Feed> {
        this.extras.put(variableId, extra)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<Feed> = object : ItemBinding<Feed> {
        private val clickListeners = this@FeedBindingBuilder.clickListeners.clone()
        private val handler = this@FeedBindingBuilder.handler
        override val itemVariableId = this@FeedBindingBuilder.itemVariableId
        override val positionVariableId = this@FeedBindingBuilder.positionVariableId
        override val itemCountVariableId = this@FeedBindingBuilder.itemCountVariableId
        override val layoutResId = this@FeedBindingBuilder.layoutResId
        override val lifecycleOwner = this@FeedBindingBuilder.lifecycleOwner
        override val extras = this@FeedBindingBuilder.extras.clone()
        override val diffCallback = this@FeedBindingBuilder.diffCallback

        // Null or non-Feed items return false without calling the handler, so the handler only
        // ever receives Feed values.
        override fun canHandle(item: Any?) = item is Feed && handler(item)
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, size: Int) {
            // The cast throws ClassCastException for anything that is not a Feed, so this must
            // only run for items where canHandle returned true.
            bindListener(binding, item as Feed, position, size)
        }
        override fun setupClickListeners(
            root: View,
            item: Any?,
        ) {
            for (i in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // -1 means the listener belongs to the item's root view
                val view: View = if (viewId == View.NO_ID) root else root.findViewById(viewId)
                // The item is captured when the listeners are attached, so a recycled row must run
                // setupClickListeners again for clicks to reach its new item.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener(view, item as Feed)
                    }
                })
            }
        }
    }
}
