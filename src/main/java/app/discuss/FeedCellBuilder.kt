/*
 * Turns chained settings for a Feed data-binding layout into an ItemBinding. Setters only store a
 * value and return the builder. build() creates an object that holds the current values, with
 * clickListeners and extras cloned so later builder calls do not reach it. That object filters
 * items through canHandle, binds them through bindingCallback and wires click listeners on the
 * item view.
 */
package app.discuss

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.response.Feed

class FeedCellBuilder(@LayoutRes private val layoutResId: Int) : ItemBinding.Builder<Feed> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Variable ids stay 0 until their setters are called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras: SparseArray<Any> = SparseArray()
    private var handler: (Feed) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id, where View.NO_ID stands for the item's root view; putting the same id
     * again replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, Feed) -> Unit>()
    private var bindingCallback: (ViewDataBinding, Feed, Int, Int) -> Unit = NoOpItemAction

    override fun setOnItemClickListener(
        id: Int,
        onClick: (View, Feed) -> Unit
    ): ItemBinding.Builder<Feed> {
        clickListeners.put(id, onClick)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Feed> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemVariableId = id
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Feed> {
        positionVariableId = id
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Feed> {
        itemCountVariableId = id
        return this
    }

    /**
     * A repeated varId overwrites the value already stored in extras.
     */
    override fun putExtra(varId: Int, value: Any?): ItemBinding.Builder<Feed> {
        extras.put(varId, value)
        return this
    }

    override fun setHandler(handler: (Feed) -> Boolean): ItemBinding.Builder<Feed> {
        this.handler = handler
        return this
    }

    override fun build(): ItemBinding<Feed> {
        return object : ItemBinding<Feed> {
            private val clickListeners =
                this@FeedCellBuilder.clickListeners.clone()
            override val itemVariableId = this@FeedCellBuilder.itemVariableId
            override val positionVariableId = this@FeedCellBuilder.positionVariableId
            override val itemCountVariableId = this@FeedCellBuilder.itemCountVariableId
            override val layoutResId = this@FeedCellBuilder.layoutResId
            override val lifecycleOwner = this@FeedCellBuilder.lifecycleOwner
            override val extras = this@FeedCellBuilder.extras.clone()
            /**
             * handler and lifecycleOwner are captured as references at build time, so later setter
             * calls on the builder do not change this object.
             */
            private val handler = this@FeedCellBuilder.handler
            override val diffCallback = this@FeedCellBuilder.diffCallback
            /**
             * bindingCallback is read from the builder at each call rather than copied at build
             * time. The item is cast to Feed, so any other type throws here; canHandle reports
             * whether the cast will hold.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                itemCount: Int,
                position: Int
            ) = bindingCallback(binding, item as Feed, itemCount, position)
            /**
             * A non-Feed item, null included, is rejected without calling handler.
             */
            override fun canHandle(item: Any?): Boolean = item is Feed && handler(item)

            override fun setupClickListeners(view: View, item: Any?) {
                with(clickListeners) {
                    for (index in 0 until size()) {
                        // A key other than View.NO_ID is looked up among the item view's
                        // descendants. A click passes the clicked view and the item, cast to Feed,
                        // to the listener.
                        val key = keyAt(index)
                        valueAt(index).let { listener ->
                            (if (key == View.NO_ID) view else view.findViewById<View>(key)).setOnClickListener {
                                listener(it, item as Feed)
                            }
                        }
                    }
                }
            }
        }
    }
}
