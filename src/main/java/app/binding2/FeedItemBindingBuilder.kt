/*
 * Fluent builder for an ItemBinding over Feed items. Each setter records one setting and returns
 * the builder for chaining: variable ids, lifecycle owner, acceptance predicate, per-view click
 * listeners or extras. build() copies those settings into a new ItemBinding object. That binding
 * accepts only Feed items that pass the predicate, passes binding work to bindingCallback, and
 * attaches a FeedClickListener for each registered view id. Settings changed after build() do not
 * reach an existing binding, except bindingCallback, which is read from the builder each time an
 * item is bound.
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

class FeedItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Feed> {

    private var itemVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Replaced by setHandler; canHandle checks the item is a Feed before this predicate runs.
     */
    private var handler: (Feed) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id; registering a second listener for the same id overwrites the first.
     */
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()
    /**
     * No setter in this builder assigns it, so built bindings copy whatever value it holds at
     * build time.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    /**
     * Not copied in build(); the built binding reads this field at every bind.
     */
    private var bindingCallback: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Feed> = object : ItemBinding<Feed> {
        // Everything but the bind callback is captured when the binding is built
        private val clickListeners = this@FeedItemBindingBuilder.clickListeners.clone()
        override val itemVariableId = this@FeedItemBindingBuilder.itemVariableId
        override val positionVariableId = this@FeedItemBindingBuilder.positionVariableId
        override val itemCountVariableId = this@FeedItemBindingBuilder.itemCountVariableId
        override val layoutResId = this@FeedItemBindingBuilder.layoutResId
        override val lifecycleOwner = this@FeedItemBindingBuilder.lifecycleOwner
        override val extras = this@FeedItemBindingBuilder.extras.clone()
        private val handler = this@FeedItemBindingBuilder.handler
        override val diffCallback = this@FeedItemBindingBuilder.diffCallback

        // The type check runs first, so the predicate only ever receives a Feed, and a null item
        // yields false.
        override fun canHandle(item: Any?): Boolean = item is Feed && handler.invoke(item)
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The cast throws for a non-Feed item, so only items that passed canHandle should
            // reach here.
            bindingCallback(binding, item as Feed, position, itemCount)
        }


        override fun setupClickListeners(view: View, item: Any?) {
            // SparseArray iterates in ascending key order, so the -1 root entry is handled before
            // any real view id.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val clickListener = clickListeners.valueAt(index)
                // -1 stands for the item's root view
                if (viewId == -1) {
                    view.setOnClickListener(FeedClickListener(clickListener, item))
                } else {
                    // If the layout has no view with this id, findViewById returns null and this
                    // call throws.
                    view.findViewById<View>(viewId).setOnClickListener(FeedClickListener(clickListener, item))
                }
            }
        }
    }

    /**
     * A later call with the same variableId replaces the earlier extra.
     */
    override fun putExtra(variableId: Int, bean: Any?): ItemBinding.Builder<Feed> {
        extras.put(variableId, bean)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, Feed) -> Unit): ItemBinding.Builder<Feed> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Feed> {
        positionVariableId = variableId
        return this
    }

}
