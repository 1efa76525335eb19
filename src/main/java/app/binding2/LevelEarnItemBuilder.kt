/*
 * Collects settings for one list item type that shows LevelEarnInfoItem rows: a layout,
 * data-binding variable ids, extras, per-view click callbacks, a lifecycle owner and a predicate.
 * Each setter stores its value and returns the builder so calls chain. build() then snapshots
 * these values into an ItemBinding. A caller asks canHandle whether the binding fits an item, then
 * calls onBindViewBinding and setupClickListeners for the row's views. Each click callback is
 * wrapped in a LevelEarnItemClickListener that carries the item.
 */
package app.binding2

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.viewmodel2.LevelEarnInfoItem

class LevelEarnItemBuilder(layoutResId : Int): ItemBinding.Builder<LevelEarnInfoItem> {

    /**
     * Second test in canHandle after the type check; a built binding keeps whichever predicate was
     * set before build().
     */
    private var handler: (LevelEarnInfoItem) -> Boolean = AlwaysTruePredicate
    private var bindingAction: (ViewDataBinding, LevelEarnInfoItem, Int, Int) -> Unit = NoOpItemAction
    private val clickListeners = SparseArray<(View, LevelEarnInfoItem) -> Unit>()
    private val extras = SparseArray<Any?>()

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val layoutResId: Int
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        this.layoutResId = layoutResId
    }

    override fun setHandler(handler: (LevelEarnInfoItem) -> Boolean): ItemBinding.Builder<LevelEarnInfoItem> {
        this.handler = handler
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun putExtra(
        variableId: Int,
        value: Any?
    ): ItemBinding.Builder<LevelEarnInfoItem> {
        // SparseArray.put replaces an existing entry, so a repeated variable id keeps only the
        // last value.
        extras.put(variableId, value)
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, LevelEarnInfoItem) -> Unit
    ): ItemBinding.Builder<LevelEarnInfoItem> {
        // A second callback for the same view id replaces the first.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<LevelEarnInfoItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<LevelEarnInfoItem> {

        return object : ItemBinding<LevelEarnInfoItem> {

            override val layoutResId = this@LevelEarnItemBuilder.layoutResId
            override val lifecycleOwner = this@LevelEarnItemBuilder.lifecycleOwner
            /**
             * clone() makes a shallow copy, so extras and listeners added to the builder after
             * build() do not reach this binding, though the stored values themselves are shared.
             */
            override val extras = this@LevelEarnItemBuilder.extras.clone()
            private val clickListeners = this@LevelEarnItemBuilder.clickListeners.clone()
            override val diffCallback = this@LevelEarnItemBuilder.diffCallback
            override val itemVariableId = this@LevelEarnItemBuilder.itemVariableId
            override val itemCountVariableId = this@LevelEarnItemBuilder.itemCountVariableId
            override val positionVariableId = this@LevelEarnItemBuilder.positionVariableId
            private val handler = this@LevelEarnItemBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // A null or foreign item fails the is check, so the predicate only ever sees a
                // LevelEarnInfoItem.
                return item is LevelEarnInfoItem && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                size: Int
            ) {
                // The unchecked cast throws ClassCastException for any other item type, so this
                // must only be called for items canHandle accepted.
                this@LevelEarnItemBuilder.bindingAction(binding, item as LevelEarnInfoItem, position, size)
            }

            override fun setupClickListeners(
                view: View,
                item: Any?
            ) {
                // SparseArray iterates in ascending key order. Each call makes a new listener
                // bound to the current item, so a reused row view gets the new item's callback in
                // place of the old one.
                for (i in 0 until this.clickListeners.size()) {
                    val viewId = this.clickListeners.keyAt(i)
                    val clickListener = this.clickListeners.valueAt(i)
                    // -1 stands for the item's root view
                    val target = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    // Every registered id other than View.NO_ID must resolve to a view inside the
                    // row, because the findViewById result is used directly.
                    target.setOnClickListener(LevelEarnItemClickListener(clickListener, item))
                }
            }
        }
    }
}
