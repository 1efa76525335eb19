/*
 * Builds ItemBinding objects for PaymentMethodDetails rows. Chained setters record variable ids,
 * click listeners, extras, a predicate and a lifecycle owner. build() copies that state into
 * fields of a new binding, so setter calls made afterwards do not reach bindings already built. A
 * built binding accepts only PaymentMethodDetails items that pass the predicate, and it wires each
 * recorded listener onto a view in the row.
 */
package app.shop.cart

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import checkout.PaymentMethodDetails

/**
 * layoutResId is the row layout that every binding built here reports.
 */
class ViewBindingAdapterBuilder(val layoutResId: Int) :
        ItemBinding.Builder<PaymentMethodDetails> {
    /**
     * Listeners keyed by view id; putting a second listener under the same id replaces the first
     * one, and id -1 means the row's root view.
     */
    private val clickListeners: SparseArray<Function2<View, PaymentMethodDetails, Unit>> =
            SparseArray()
    /**
     * Extra values keyed by id; every built binding gets its own shallow clone of them.
     */
    private val extras = SparseArray<Any>()
    /**
     * canHandle applies this predicate only after the PaymentMethodDetails type check passes;
     * setHandler replaces it.
     */
    private var handler: (PaymentMethodDetails) -> Boolean = AlwaysTruePredicate
    /**
     * The three variable ids stay 0 unless their setters are called before build().
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var bindAction: Function4<ViewDataBinding, PaymentMethodDetails, Int, Int, Unit> =
            NoOpItemAction

    /**
     * Each setter returns this, so calls chain up to build(); the order of the setter calls does
     * not matter, only the state at build time.
     */
    override fun setOnItemClickListener(
            id: Int,
            clickListener: Function2<View, PaymentMethodDetails, Unit>
    ): ItemBinding.Builder<PaymentMethodDetails> {
        clickListeners.put(id, clickListener)
        return this
    }

    /**
     * Storing under an existing id overwrites the earlier extra.
     */
    override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<PaymentMethodDetails> {
        extras.put(id, extra)
        return this
    }

    override fun setHandler(
            handler: Function1<PaymentMethodDetails, Boolean>
    ): ItemBinding.Builder<PaymentMethodDetails> {
        this.handler = handler
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<PaymentMethodDetails> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<PaymentMethodDetails> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<PaymentMethodDetails> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<PaymentMethodDetails> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Every call makes a new, independent binding. The SparseArrays are cloned shallowly: the
     * arrays are copied, but the listener functions and extra objects they hold are shared.
     */
    override fun build(): ItemBinding<PaymentMethodDetails> =
            object : ItemBinding<PaymentMethodDetails> {
                private val listeners = clickListeners.clone()
                private val itemVariable = this@ViewBindingAdapterBuilder.itemVariableId
                private val positionVariable = this@ViewBindingAdapterBuilder.positionVariableId
                private val itemCountVariable = this@ViewBindingAdapterBuilder.itemCountVariableId
                private val layout = this@ViewBindingAdapterBuilder.layoutResId
                private val owner = this@ViewBindingAdapterBuilder.lifecycleOwner
                private val itemExtras = this@ViewBindingAdapterBuilder.extras.clone()
                // Captures the predicate that is set at build time; a later setHandler call does
                // not affect this binding.
                private val predicate = handler
                private val diff = this@ViewBindingAdapterBuilder.diffCallback

                // Items that are null or of another class are rejected before the predicate runs,
                // so the predicate only ever receives PaymentMethodDetails.
                override fun canHandle(item: Any?): Boolean =
                        item is PaymentMethodDetails && predicate(item)

                override val diffCallback: DiffUtil.ItemCallback<*>? get() = diff

                override val extras: SparseArray<Any> get() = itemExtras

                override val itemCountVariableId: Int get() = itemCountVariable

                override val itemVariableId: Int get() = itemVariable

                override val layoutResId: Int get() = layout

                override val lifecycleOwner: LifecycleOwner? get() = owner

                override val positionVariableId: Int get() = positionVariable

                override fun onBindViewBinding(
                        binding: ViewDataBinding,
                        item: Any?,
                        position: Int,
                        itemCount: Int
                ) {
                    // The cast assumes the item passed canHandle; a null item or one of another
                    // type throws here.
                    bindAction(binding, item as PaymentMethodDetails, position, itemCount)
                }

                // Visits every registered id, resolves its target view in this row and attaches a
                // listener that passes the clicked view and this row's item.
                override fun setupClickListeners(view: View, item: Any?) {
                    for (i in 0 until listeners.size()) {
                        val id = listeners.keyAt(i)
                        val clickListener = listeners.valueAt(i)
                        // -1 targets the item's root view
                        val target = if (id == -1) {
                            view
                        } else {
                            // Every registered id other than -1 must exist in the row layout; if
                            // it does not, findViewById returns null and the setOnClickListener
                            // call below throws.
                            view.findViewById<View>(id)
                        }
                        // A new listener replaces any earlier one on the same view, so a recycled
                        // row sends its clicks to the item most recently bound.
                        target.setOnClickListener { listenerView ->
                            clickListener(listenerView, item as PaymentMethodDetails)
                        }
                    }
                }
            }
}
