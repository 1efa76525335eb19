/*
 * Builds an ItemBinding for TableEntry rows. Fluent setters record layout variable ids, extras, an
 * item filter and per-view click listeners, and build() copies them into a fixed binding object.
 * The adapter asks canHandle to pick this binding, binds each row through onBindViewBinding and
 * wires clicks through setupClickListeners. Setters can run in any order, but only calls made
 * before build() reach that binding.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.team.TableEntry

class TableEntryBinder(private val layoutResId: Int) : ItemBinding.Builder<TableEntry> {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Variable ids stay 0 until set, and the built binding copies whatever values are current when
     * build() runs.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Extras are keyed by binding variable id. Calling putExtra again with an id already present
     * overwrites the earlier value.
     */
    private val extras = SparseArray<Any>()
    /**
     * This filter runs after the type check in canHandle. The default accepts every TableEntry.
     */
    private var handler: (TableEntry) -> Boolean = { true }

    /**
     * Click handlers are keyed by view id. Registering the same id twice keeps only the last
     * handler.
     */
    private val clickListeners = SparseArray<(View, TableEntry) -> Unit>()
    /**
     * onBindViewBinding calls this with the row binding, the item, its position and the item
     * count. It starts as a no-op.
     */
    private var bindingAction: (binding: ViewDataBinding, item: TableEntry, position: Int, itemCount: Int) -> Unit =
        { _, _, _, _ -> }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TableEntry> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TableEntry> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<TableEntry> {
        extras.put(variableId, value)
        return this
    }

    override fun setHandler(handler: (TableEntry) -> Boolean): ItemBinding.Builder<TableEntry> {
        this.handler = handler
        return this
    }

    override fun setOnItemClickListener(
        elementId: Int,
        onClick: (View, TableEntry) -> Unit
    ): ItemBinding.Builder<TableEntry> {
        clickListeners.put(elementId, onClick)
        return this
    }

    /**
     * The returned object captures the builder's values at this moment. Extras and click listeners
     * are cloned, so putExtra or setOnItemClickListener calls made after build() don't change a
     * binding that already exists.
     */
    override fun build(): ItemBinding<TableEntry> {
        return object : ItemBinding<TableEntry> {
            override val layoutResId : Int = this@TableEntryBinder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@TableEntryBinder.lifecycleOwner
            override val itemVariableId: Int = this@TableEntryBinder.itemVariableId
            override val positionVariableId: Int = this@TableEntryBinder.positionVariableId
            override val itemCountVariableId: Int = this@TableEntryBinder.itemCountVariableId
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@TableEntryBinder.diffCallback
            override val extras: SparseArray<Any> = this@TableEntryBinder.extras.clone()

            private val handler: (TableEntry) -> Boolean = this@TableEntryBinder.handler
            private val clickListeners = this@TableEntryBinder.clickListeners.clone()

            /**
             * A null or non-TableEntry item is rejected before the handler runs, so the handler
             * only ever receives TableEntry values.
             */
            override fun canHandle(item: Any?): Boolean =
                item is TableEntry && handler.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws ClassCastException if the adapter binds an item that canHandle
                // did not accept.
                bindingAction.invoke(binding, item as TableEntry, position, itemCount)
            }

            /**
             * Every id other than -1 must exist under the item view. Otherwise findViewById
             * returns null and the setOnClickListener call throws. Each listener captures the item
             * given here, so it reports that item until setup runs again.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                // A key of -1 attaches the listener to the item's root view
                clickListeners.forEach { viewId, onclick ->
                    if (viewId == -1) {
                        view
                    } else {
                        view.findViewById<View>(viewId)
                    }.setOnClickListener { onclick.invoke(it, item as TableEntry) }
                }
            }
        }
    }
}
