/*
 * Builds an ItemBinding for Feed rows from values set through chained setters. build() takes a
 * snapshot: clickListeners and extras are cloned and the other settings are copied as they stand,
 * so the builder can be changed or reused without altering bindings already built.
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

class FeedRowBuilder(@LayoutRes private val layoutResId: Int) : ItemBinding.Builder<Feed> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * 0 until the matching setter is called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras: SparseArray<Any> = SparseArray()
    private var handler: (Feed) -> Boolean = AlwaysTruePredicate
    /**
     * Maps a view id to its listener; View.NO_ID means the row's root view, and a second put for
     * the same id replaces the first.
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
     * SparseArray.put overwrites any value already stored under varId.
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
                this@FeedRowBuilder.clickListeners.clone()
            override val itemVariableId = this@FeedRowBuilder.itemVariableId
            override val positionVariableId = this@FeedRowBuilder.positionVariableId
            override val itemCountVariableId = this@FeedRowBuilder.itemCountVariableId
            override val layoutResId = this@FeedRowBuilder.layoutResId
            override val lifecycleOwner = this@FeedRowBuilder.lifecycleOwner
            /**
             * Cloned so that extras put on the builder after build() stay out of this binding.
             */
            override val extras = this@FeedRowBuilder.extras.clone()
            private val handler = this@FeedRowBuilder.handler
            override val diffCallback = this@FeedRowBuilder.diffCallback
            /**
             * Delegates to bindingCallback, which is read from the builder when called. The cast
             * to Feed fails for other types, which canHandle rules out.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                itemCount: Int,
                position: Int
            ) = bindingCallback(binding, item as Feed, itemCount, position)
            /**
             * Only Feed instances reach handler; null and other types give false.
             */
            override fun canHandle(item: Any?): Boolean = item is Feed && handler(item)

            /**
             * Walks the cloned listeners by index. For each one, the target is the root view when
             * the key is View.NO_ID and otherwise the descendant with that id, and a click calls
             * the listener with the clicked view and the item.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                with(clickListeners) {
                    for (index in 0 until size()) {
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
