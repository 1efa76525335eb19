/*
 * Collects the settings that bind TableEntry items to one layout through chained setters, each of
 * which returns the builder. build() turns these settings into an ItemBinding. Extras and click
 * listeners are cloned at that moment, so later builder calls do not reach bindings that were
 * already built. The other settings are copied as references. The built binding accepts TableEntry
 * items that pass the handler, hands binding work to bindingAction, and wires one click listener
 * per registered view id.
 */
package app.binding

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.team.TableEntry

internal class TableEntryBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<TableEntry> {
    /**
     * Extra values keyed by int; each built binding gets its own copy.
     */
    private val mExtras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Data-binding variable ids stay 0 until the matching setter runs.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Replaced through setHandler; canHandle calls it only after the type check has passed.
     */
    private var handler: (TableEntry) -> Boolean = AlwaysTruePredicate

    /**
     * Click actions keyed by view id; the key View.NO_ID targets the item's root view.
     */
    private val mClickListeners = SparseArray<(View, TableEntry) -> Unit>()

    private var bindingAction: ((ViewDataBinding, TableEntry, Int, Int) -> Unit) = NoOpItemAction

    override fun build(): ItemBinding<TableEntry> {
        return object : ItemBinding<TableEntry> {
            /**
             * Cloned so that listeners added to the builder after build() do not change this
             * binding.
             */
            private val clickListeners: SparseArray<(View, TableEntry) -> Unit> = mClickListeners.clone()

            private val handler =
                this@TableEntryBindingBuilder.handler

            override val itemVariableId: Int =
                this@TableEntryBindingBuilder.itemVariableId

            override val itemCountVariableId: Int =
                this@TableEntryBindingBuilder.itemCountVariableId

            override val positionVariableId: Int =
                this@TableEntryBindingBuilder.positionVariableId

            override val diffCallback: DiffUtil.ItemCallback<*>? =
                this@TableEntryBindingBuilder.diffCallback

            override val extras: SparseArray<Any?> = mExtras.clone()

            override val layoutResId: Int = this@TableEntryBindingBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? =
                this@TableEntryBindingBuilder.lifecycleOwner

            /**
             * The type check runs first, so the handler only ever receives TableEntry values, and
             * a null item yields false.
             */
            override fun canHandle(item: Any?): Boolean =
                item is TableEntry && handler.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                adapterPosition: Int,
                itemCount: Int
            ) {
                // The unchecked cast relies on the item having passed canHandle; an item of any
                // other type throws ClassCastException.
                bindingAction(binding, item as TableEntry, adapterPosition, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // setOnClickListener replaces any earlier listener on the same view, so rebinding
                // a recycled view swaps in the new item.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val clickAction = clickListeners.valueAt(i)

                    // A key of -1 means the listener goes on the item's root view
                    val clickView: View = if (key == View.NO_ID) view else view.findViewById(key)
                    clickView.setOnClickListener(
                        ItemClickListener(
                            clickAction,
                            item
                        )
                    )
                }
            }
        }
    }

    /**
     * Putting the same key again overwrites the earlier value.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TableEntry> {
        mExtras.put(key, value)
        return this
    }

    override fun setHandler(handler: (TableEntry) -> Boolean): ItemBinding.Builder<TableEntry> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<TableEntry> {
        this.itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<TableEntry> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TableEntry> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Registering a second listener for the same id replaces the first, because SparseArray.put
     * overwrites the entry.
     */
    override fun setOnItemClickListener(
        id: Int,
        onClick: (View, TableEntry) -> Unit
    ): ItemBinding.Builder<TableEntry> {
        mClickListeners.put(id, onClick)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<TableEntry> {
        positionVariableId = variableId
        return this
    }

    /**
     * Stores the item as Any? and casts it on every click, so the item must be a TableEntry.
     */
    class ItemClickListener(
        private val clickAction: (View, TableEntry) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickAction(v, item as TableEntry)
        }
    }

}
