/*
 * Collects settings for showing BasketballTable items in a data-bound list row and freezes them
 * into an ItemBinding. Each setter changes the builder and returns it for chaining. build() copies
 * the current values into an anonymous ItemBinding, cloning the extras and click-listener arrays
 * so later builder calls leave that binding unchanged. In the built binding, canHandle decides
 * whether an item belongs to this layout, setupClickListeners attaches the registered listeners to
 * a row view for one item, and onBindViewBinding passes binding, item, position and count to the
 * builder's binder.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

class BasketballTableBindingBuilder(private val layoutResId: Int): ItemBinding.Builder<BasketballTable> {
    private val extras = SparseArray<Any?>()
    /**
     * Keyed by view id, so registering a second listener for the same id replaces the first;
     * SparseArray walks its keys in ascending order.
     */
    private val clickListeners = SparseArray<(View, BasketballTable) -> Unit>()
    private var handler: ((BasketballTable) -> Boolean) = AlwaysTruePredicate

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * The built binding reads this field each time it binds instead of keeping a copy, so whatever
     * it holds at bind time is what runs.
     */
    private var binder: Function4<ViewDataBinding, BasketballTable, Int, Int, Unit> = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build(): ItemBinding<BasketballTable> = object: ItemBinding<BasketballTable> {
        private val clickListeners = this@BasketballTableBindingBuilder.clickListeners.clone()
        private val handler = this@BasketballTableBindingBuilder.handler

        override val itemVariableId = this@BasketballTableBindingBuilder.itemVariableId
        override val positionVariableId = this@BasketballTableBindingBuilder.positionVariableId
        override val itemCountVariableId = this@BasketballTableBindingBuilder.itemCountVariableId
        override val layoutResId = this@BasketballTableBindingBuilder.layoutResId
        override val lifecycleOwner = this@BasketballTableBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any?> = this@BasketballTableBindingBuilder.extras.clone()
        override val diffCallback = this@BasketballTableBindingBuilder.diffCallback

        // Listeners run in ascending key order: with ids -1 and 7 registered, the root view is
        // wired first and the child with id 7 second. Each click lambda captures this item, so the
        // method has to run again whenever the view shows a different item; setOnClickListener
        // replaces the view's earlier listener.
        override fun setupClickListeners(view: View, item: Any?) {
            val size = clickListeners.size()
            var i = 0
            while (i < size) {
                val key = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // A key of -1 targets the item's root view
                val v: View = if (key == View.NO_ID) view else view.findViewById(key)
                v.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    listener(it, (item as BasketballTable))
                }
                i++
            }
        }

        // The type test runs before the handler, so the handler only ever receives a
        // BasketballTable.
        override fun canHandle(item: Any?) = item is BasketballTable && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            return binder.invoke(binding, @Suppress("UNCHECKED_CAST") (item as BasketballTable), position, itemCount)
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<BasketballTable> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (BasketballTable) -> Boolean): ItemBinding.Builder<BasketballTable> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<BasketballTable> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<BasketballTable> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<BasketballTable> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, BasketballTable) -> Unit): ItemBinding.Builder<BasketballTable> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<BasketballTable> {
        this.positionVariableId = positionVariableId
        return this
    }
}
