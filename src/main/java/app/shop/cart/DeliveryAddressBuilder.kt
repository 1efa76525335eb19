/*
 * Builds ItemBinding objects for AddressHolder list items. The builder collects layout, variable
 * ids, a filter, click callbacks and extras through chained setters, and build() copies them into
 * an anonymous ItemBinding. Listeners and extras are cloned when built, but the bind callback is
 * looked up on the builder each time a row binds. The built object accepts items through
 * canHandle, binds them through onBindViewBinding and attaches clicks through setupClickListeners.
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
import checkout.AddressHolder

class DeliveryAddressBuilder constructor(private val layoutResId: Int) :
    ItemBinding.Builder<AddressHolder> {
    /**
     * Keyed by view id; a later put with an existing id replaces the earlier callback.
     */
    private val clickListeners: SparseArray<Function2<View, AddressHolder, Unit>> = SparseArray()

    /**
     * Defaults to NoOpItemAction and is read live by every binding this builder has produced.
     */
    private var bindListener: Function4<ViewDataBinding, AddressHolder, Int, Int, Unit> =
        NoOpItemAction

    /**
     * Default AlwaysTruePredicate means every AddressHolder is accepted once the type check
     * passes.
     */
    private var handler: Function1<AddressHolder, Boolean> = AlwaysTruePredicate

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * These ids stay 0 unless their setters are called before build().
     */
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private var diffCallback: ItemCallback<*>? = null

    private val extras: SparseArray<Any?> = SparseArray()

    /**
     * Values are snapshotted per call; two builds separated by putExtra(3, x) differ in whether
     * key 3 is present.
     */
    override fun build(): ItemBinding<AddressHolder> {
        return object : ItemBinding<AddressHolder> {
            private val clickListeners: SparseArray<Function2<View, AddressHolder, Unit>> =
                this@DeliveryAddressBuilder.clickListeners.clone()

            private val handler: Function1<AddressHolder, Boolean> = this@DeliveryAddressBuilder.handler

            override val diffCallback: ItemCallback<*>? = this@DeliveryAddressBuilder.diffCallback

            override val itemVariableId: Int = this@DeliveryAddressBuilder.itemVariableId

            override val positionVariableId: Int = this@DeliveryAddressBuilder.positionVariableId

            override val itemCountVariableId: Int = this@DeliveryAddressBuilder.itemCountVariableId

            override val layoutResId: Int = this@DeliveryAddressBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@DeliveryAddressBuilder.lifecycleOwner

            override val extras: SparseArray<Any?> = this@DeliveryAddressBuilder.extras.clone()

            /**
             * The is-check runs first, so the handler only ever receives an AddressHolder and null
             * gives false.
             */
            override fun canHandle(item: Any?): Boolean = item is AddressHolder && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Any item that is not an AddressHolder, null included, makes this cast throw
                // ClassCastException.
                this@DeliveryAddressBuilder.bindListener(
                    binding,
                    item as AddressHolder,
                    position,
                    count
                )
            }

            /**
             * Renamed with JvmName to avoid a JVM signature clash with the accessors of the
             * overridden vals of the same names.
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
             * setOnClickListener replaces the view's previous listener, so repeated setup on a
             * reused row leaves one listener per registered id.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    // A view id of -1 targets the item's root view
                    val viewToHandle: View = if (viewId == -1) view else view.findViewById(viewId)
                    // If the id is not in this row's layout, findViewById yields null and the
                    // non-null View assignment above throws before reaching here.
                    viewToHandle.setOnClickListener {
                        listener(it, item as AddressHolder)
                    }
                }
            }
        }
    }

    /**
     * Overwrites any existing value for the key; bindings already built keep their cloned copy.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<AddressHolder> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: Function1<AddressHolder, Boolean>): ItemBinding.Builder<AddressHolder> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<AddressHolder> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<AddressHolder> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<AddressHolder> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Passing -1 binds the row root; a second call with the same id discards the first callback.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, AddressHolder, Unit>): ItemBinding.Builder<AddressHolder> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<AddressHolder> {
        this.positionVariableId = positionVariableId
        return this
    }
}
