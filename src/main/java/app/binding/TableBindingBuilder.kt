/*
 * Collects the display settings for Table items in a data-bound list row and turns them into an
 * ItemBinding when build is called. Chained setters write builder fields. build snapshots them,
 * cloning the listener and extras maps, so one builder can produce several independent bindings.
 * canHandle accepts only Table items that pass the handler, and onBindViewBinding and
 * setupClickListeners cast to Table, so they depend on that check having passed.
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
import se.velrivik.pitch.model.entities.team.Table

class TableBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Table> {

    /**
     * Listeners keyed by view id; a repeated id overwrites, and View.NO_ID means the root view of
     * the row.
     */
    private val clickListeners = SparseArray<(View, Table) -> Unit>()
    /**
     * Int-keyed extras that are cloned into every built binding.
     */
    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemCountVariableId = 0
    private var itemVariableId = 0
    private var positionVariableId = 0

    /**
     * Secondary filter for canHandle, evaluated only for Table items. It defaults to
     * AlwaysTruePredicate.
     */
    private var handler: (Table) -> Boolean = AlwaysTruePredicate
    private var bindListener: (ViewDataBinding, Table, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build() = object : ItemBinding<Table> {

        // The clone is shallow, so the listeners are shared while the map is not, and builder
        // changes after build do not leak in.
        private val clickListeners = this@TableBindingBuilder.clickListeners.clone()
        override val itemVariableId: Int = this@TableBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@TableBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@TableBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@TableBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@TableBindingBuilder.lifecycleOwner
        // The extras map is copied on its own while its values stay shared.
        override val extras: SparseArray<Any?> = this@TableBindingBuilder.extras.clone()
        private val handler = this@TableBindingBuilder.handler
        private val bindListener = this@TableBindingBuilder.bindListener
        override val diffCallback = this@TableBindingBuilder.diffCallback

        // Null or a non-Table item gives false before handler runs.
        override fun canHandle(item: Any?) = item is Table && handler(item)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // This throws when item is not a Table.
            bindListener(binding, item as Table, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            val n = clickListeners.size()
            for (i in 0 until n) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // NO_ID puts the listener on the item's root view
                val view = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                // The listener receives the clicked view, and the Table cast happens only when the
                // click arrives.
                view.setOnClickListener { listener(it, item as Table) }
            }
        }
    }

    /**
     * The last value put for a key wins, and it applies only to later build calls.
     */
    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Table) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

    /**
     * Only one listener is kept per viewId; a second call replaces the first.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Table) -> Unit) = apply {
        clickListeners.put(viewId, onClick)
    }

    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }

}
