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
 * Collects settings for an ItemListLabel row; every setter returns this for chaining, and build()
 * snapshots the values set so far.
 */
class ItemListLabelBuilder(private val layoutResId: Int) : ItemBinding.Builder<ItemListLabel> {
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
    private var itemPredicate: (ItemListLabel) -> Boolean = AlwaysTruePredicate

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
    private val clickListeners = SparseArray<(View, ItemListLabel) -> Unit>()

    /**
     * Defaults to a no-op; the built binding reads this field on each bind.
     */
    private var bindingHandler: (ViewDataBinding, ItemListLabel, Int, Int) -> Unit =
        NoOpItemAction

    /**
     * Returns the interface type, so call this before chaining other setters; build() reads the
     * value when it runs.
     */
    override fun setDiffCallback(callback: DiffUtil.ItemCallback<*>?): ItemBinding.Builder<ItemListLabel> = apply {
        diffCallback = callback
    }

    override fun build(): ItemBinding<ItemListLabel> = object : ItemBinding<ItemListLabel> {
        // Cloned so later additions to the builder leave an already built binding unchanged.
        private val clickListeners = this@ItemListLabelBuilder.clickListeners.clone()
        private val itemPredicate = this@ItemListLabelBuilder.itemPredicate
        override val diffCallback = this@ItemListLabelBuilder.diffCallback
        override val itemVariableId = this@ItemListLabelBuilder.itemVariableId
        override val positionVariableId = this@ItemListLabelBuilder.positionVariableId
        override val itemCountVariableId = this@ItemListLabelBuilder.itemCountVariableId
        override val layoutResId = this@ItemListLabelBuilder.layoutResId
        override val lifecycleOwner = this@ItemListLabelBuilder.lifecycleOwner
        override val extras = this@ItemListLabelBuilder.extras.clone()

        // The type check runs first, so the predicate never sees null or another type.
        override fun canHandle(o: Any?) = o is ItemListLabel && itemPredicate(o)
        // The cast expects an item that canHandle accepted.
        override fun onBindViewBinding(binding: ViewDataBinding, o: Any?, position: Int, itemCount: Int) =
            bindingHandler(binding, o as ItemListLabel, position, itemCount)

        override fun setupClickListeners(view: View, o: Any?) {
            // Key View.NO_ID targets the row view; other keys must match a view inside it, as
            // findViewById returns null otherwise.
            clickListeners.forEach { id, action ->
                (if (id == View.NO_ID) view else view.findViewById<View>(id)).setOnClickListener(
                    ItemListLabelClickListener(action, o))
            }
        }
    }

    /**
     * A repeated key overwrites the earlier extra.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ItemListLabel> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (ItemListLabel) -> Boolean): ItemBinding.Builder<ItemListLabel> {
        itemPredicate = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ItemListLabel> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Registering again for the same view id replaces the earlier listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, ItemListLabel) -> Unit): ItemBinding.Builder<ItemListLabel> =
        apply { clickListeners.put(viewId, onClick) }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<ItemListLabel> {
        positionVariableId = id
        return this
    }
}
