/*
 * Builds the ItemBinding that ties BasketballTableEntry items to one layout of a data-bound list.
 * Chained setters store variable ids, extras, a lifecycle owner, a filtering handler and per-view
 * click listeners. build() takes a snapshot: extras and listeners are cloned, and the scalar
 * values are copied into the anonymous binding's fields. The binder is the exception, because the
 * binding reads it from the builder on every bind. An adapter is expected to call canHandle to
 * pick the binding for an item, then setupClickListeners and onBindViewBinding for each row.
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
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class BasketballTableEntryBindingBuilder(private val layoutResId: Int): ItemBinding.Builder<BasketballTableEntry> {
    private val extras = SparseArray<Any?>()
    /**
     * Maps a view id, or View.NO_ID for the row itself, to the action run on click; a duplicate id
     * replaces the earlier action.
     */
    private val clickListeners = SparseArray<(View, BasketballTableEntry) -> Unit>()
    private var handler: ((BasketballTableEntry) -> Boolean) = AlwaysTruePredicate

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Not copied by build(), so the built binding always runs the value held here when it binds.
     */
    private var binder: Function4<ViewDataBinding, BasketballTableEntry, Int, Int, Unit> = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build(): ItemBinding<BasketballTableEntry> = object: ItemBinding<BasketballTableEntry> {
        private val clickListeners = this@BasketballTableEntryBindingBuilder.clickListeners.clone()
        private val handler = this@BasketballTableEntryBindingBuilder.handler

        override val itemVariableId = this@BasketballTableEntryBindingBuilder.itemVariableId
        override val positionVariableId = this@BasketballTableEntryBindingBuilder.positionVariableId
        override val itemCountVariableId = this@BasketballTableEntryBindingBuilder.itemCountVariableId
        override val layoutResId = this@BasketballTableEntryBindingBuilder.layoutResId
        override val lifecycleOwner = this@BasketballTableEntryBindingBuilder.lifecycleOwner
        // Cloned so that putExtra calls made after build() reach only bindings built afterwards.
        override val extras: SparseArray<Any?> = this@BasketballTableEntryBindingBuilder.extras.clone()
        override val diffCallback = this@BasketballTableEntryBindingBuilder.diffCallback

        // Sets a click listener on one view for each registered id, visiting ids from lowest to
        // highest. If an id is not found under the row, findViewById returns null and assigning it
        // to the non-null View throws. The item is captured when this runs, so later clicks report
        // that item until the method runs again for another item.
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
                    listener(it, (item as BasketballTableEntry))
                }
                i++
            }
        }

        // Any object that is not a BasketballTableEntry is rejected here without calling the
        // handler, so a handler written for entries never receives a foreign type.
        override fun canHandle(item: Any?) = item is BasketballTableEntry && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            return binder.invoke(binding, @Suppress("UNCHECKED_CAST") (item as BasketballTableEntry), position, itemCount)
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<BasketballTableEntry> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (BasketballTableEntry) -> Boolean): ItemBinding.Builder<BasketballTableEntry> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<BasketballTableEntry> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<BasketballTableEntry> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<BasketballTableEntry> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, BasketballTableEntry) -> Unit): ItemBinding.Builder<BasketballTableEntry> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<BasketballTableEntry> {
        this.positionVariableId = positionVariableId
        return this
    }
}
