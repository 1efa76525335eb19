package pitch.listitems

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

/**
 * Collects settings for an ItemListButton row; every setter returns this for chaining, and build()
 * takes a snapshot of the values set so far.
 */
class ItemListButtonBuilder(private val layoutResId: Int) : ItemBinding.Builder<ItemListButton> {
    /**
     * Lifecycle owner passed to the built binding.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Extra objects passed to the built binding.
     */
    private val extras = SparseArray<Any>()

    /**
     * Item predicate is used with corresponding item type. It tells whether this [ItemBinding] can handle a given item.
     */
    private var itemPredicate: (ItemListButton) -> Boolean = AlwaysTruePredicate

    /**
     * The layout binding variable id to bind the item to.
     */
    private var itemVariableId = 0

    /**
     * The variable to bind the position to.
     */
    private var positionVariableId = 0

    /**
     * The variable to bind item count to.
     */
    private var itemCountVariableId = 0

    /**
     * Item callback passed to the built binding for diffing.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * On click listeners for the item view.
     * Key is the id of view (-1 for the item view itself) and value is the listener for it
     */
    private val clickListeners = SparseArray<(View, ItemListButton) -> Unit>()

    /**
     * Defaults to a no-op; the built binding reads this field on each bind instead of copying it.
     */
    private var bindingHandler: (ViewDataBinding, ItemListButton, Int, Int) -> Unit =
        NoOpItemAction

    override fun build(): ItemBinding<ItemListButton> = object : ItemBinding<ItemListButton> {
        // Cloned so that listeners or extras added to the builder later do not change a binding
        // already built.
        private val clickListeners = this@ItemListButtonBuilder.clickListeners.clone()
        private val itemPredicate = this@ItemListButtonBuilder.itemPredicate
        override val diffCallback = this@ItemListButtonBuilder.diffCallback
        override val itemVariableId = this@ItemListButtonBuilder.itemVariableId
        override val positionVariableId = this@ItemListButtonBuilder.positionVariableId
        override val itemCountVariableId = this@ItemListButtonBuilder.itemCountVariableId
        override val layoutResId = this@ItemListButtonBuilder.layoutResId
        override val lifecycleOwner = this@ItemListButtonBuilder.lifecycleOwner
        override val extras = this@ItemListButtonBuilder.extras.clone()

        // The type check runs first, so the predicate never sees null or another type.
        override fun canHandle(o: Any?) = o is ItemListButton && itemPredicate(o)
        // The cast expects an item that canHandle accepted.
        override fun onBindViewBinding(binding: ViewDataBinding, o: Any?, position: Int, itemCount: Int) =
            bindingHandler(binding, o as ItemListButton, position, itemCount)

        override fun setupClickListeners(view: View, o: Any?) {
            // Key View.NO_ID targets the row view; any other key must match a view inside it,
            // since findViewById returns null otherwise.
            clickListeners.forEach { id, action ->
                (if (id == View.NO_ID) view else view.findViewById<View>(id)).setOnClickListener(
                    ItemListButtonClickListener(action, o))
            }
        }
    }

    /**
     * A repeated key overwrites the earlier extra.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ItemListButton> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (ItemListButton) -> Boolean): ItemBinding.Builder<ItemListButton> {
        itemPredicate = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ItemListButton> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<ItemListButton> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ItemListButton> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Registering again for the same view id replaces the earlier listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, ItemListButton) -> Unit): ItemBinding.Builder<ItemListButton> =
        apply { clickListeners.put(viewId, onClick) }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<ItemListButton> {
        positionVariableId = id
        return this
    }
}
