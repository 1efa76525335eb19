/*
 * Builds ItemBinding objects for AddressState list items. Setters fill private fields and return
 * the builder for chaining, and build() captures those values into an anonymous ItemBinding. Click
 * listeners and extras are cloned at build time, so later builder calls do not reach bindings
 * already built, while the bind callback is read from the builder on every bind. The result tests
 * items with canHandle, binds them with onBindViewBinding and wires clicks with
 * setupClickListeners.
 */
package app.shop.cart

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import checkout.AddressState

class BillingAddressBuilder constructor(private val layoutResId: Int) :
    ItemBinding.Builder<AddressState> {
    /**
     * Maps a view id to its click callback; putting the same id twice keeps only the later
     * callback.
     */
    private val clickListeners: SparseArray<Function2<View, AddressState, Unit>> = SparseArray()

    /**
     * Starts as NoOpItemAction; built bindings call whatever this field holds at the moment of
     * each bind.
     */
    private var bindListener: Function4<ViewDataBinding, AddressState, Int, Int, Unit> =
        NoOpItemAction

    /**
     * Extra filter applied after the type check in canHandle; the default accepts every
     * AddressState.
     */
    private var handler: Function1<AddressState, Boolean> = AlwaysTruePredicate

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private var diffCallback: ItemCallback<*>? = null

    private val extras: SparseArray<Any?> = SparseArray()

    /**
     * Each call returns a new binding: build(), then setOnItemClickListener, then build() again
     * yields two bindings with different listener sets.
     */
    override fun build(): ItemBinding<AddressState> {
        return object : ItemBinding<AddressState> {
            private val clickListeners: SparseArray<Function2<View, AddressState, Unit>> =
                this@BillingAddressBuilder.clickListeners.clone()

            private val handler: Function1<AddressState, Boolean> = this@BillingAddressBuilder.handler

            override val diffCallback: ItemCallback<*>? = this@BillingAddressBuilder.diffCallback

            override val itemVariableId: Int = this@BillingAddressBuilder.itemVariableId

            override val positionVariableId: Int = this@BillingAddressBuilder.positionVariableId

            override val itemCountVariableId: Int = this@BillingAddressBuilder.itemCountVariableId

            override val layoutResId: Int = this@BillingAddressBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@BillingAddressBuilder.lifecycleOwner

            override val extras: SparseArray<Any?> = this@BillingAddressBuilder.extras.clone()

            /**
             * A null or non-AddressState item returns false without calling the handler.
             */
            override fun canHandle(item: Any?): Boolean = item is AddressState && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // The cast throws ClassCastException for null or any other type, so only items
                // accepted by canHandle bind without error.
                this@BillingAddressBuilder.bindListener(
                    binding,
                    item as AddressState,
                    position,
                    count
                )
            }

            /**
             * The JvmName annotations give these getters names ending in Of, so they do not clash
             * on the JVM with the getters generated for the overridden properties.
             */
            @JvmName("diffCallbackOf") fun getDiffCallback(): ItemCallback<*>? {
                return diffCallback
            }

            @JvmName("extrasOf") fun getExtras(): SparseArray<Any?> {
                return extras
            }

            @JvmName("itemCountVariableIdOf") fun getItemCountVariableId(): Int {
                return itemCountVariableId
            }

            @JvmName("itemVariableIdOf") fun getItemVariableId(): Int {
                return itemVariableId
            }

            @JvmName("layoutResIdOf") fun getLayoutResId(): Int {
                return layoutResId
            }

            @JvmName("lifecycleOwnerOf") fun getLifecycleOwner(): LifecycleOwner? {
                return lifecycleOwner
            }

            @JvmName("positionVariableIdOf") fun getPositionVariableId(): Int {
                return positionVariableId
            }

            /**
             * Each registered view gets a new OnClickListener that replaces any earlier one, so
             * rebinding a recycled view does not stack listeners; the item is captured when this
             * runs.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    // A view id of -1 targets the item's root view
                    val viewToHandle: View = if (viewId == -1) view else view.findViewById(viewId)
                    // An id absent from the inflated layout makes findViewById return null, and
                    // the assignment to a non-null View above then throws NullPointerException.
                    viewToHandle.setOnClickListener {
                        listener(it, item as AddressState)
                    }
                }
            }
        }
    }

    /**
     * Reusing a key overwrites its value; only bindings built afterwards see the change.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<AddressState> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: Function1<AddressState, Boolean>): ItemBinding.Builder<AddressState> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<AddressState> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<AddressState> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<AddressState> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Registering id 7 twice keeps only the second callback; use -1 for the item root.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, AddressState, Unit>): ItemBinding.Builder<AddressState> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<AddressState> {
        this.positionVariableId = positionVariableId
        return this
    }
}
