/*
 * Builds ItemBinding objects for ShippingMethodState list items. Chained setters store
 * configuration in private fields, and build() turns it into an anonymous ItemBinding that holds
 * cloned listener and extras arrays plus copies of the ids, layout, lifecycle owner, diff callback
 * and filter. Only the bind callback stays linked to the builder and is fetched on each bind. A
 * list adapter asks canHandle whether a row fits, then calls onBindViewBinding and
 * setupClickListeners for it.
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
import checkout.ShippingMethodState

class DeliveryMethodsBuilder constructor(private val layoutResId: Int) :
    ItemBinding.Builder<ShippingMethodState> {
    /**
     * One callback per view id; registering an id again replaces its callback.
     */
    private val clickListeners: SparseArray<Function2<View, ShippingMethodState, Unit>> =
        SparseArray()

    /**
     * NoOpItemAction until changed; bindings reach this field through the builder, so a change
     * affects bindings built earlier too.
     */
    private var bindListener: Function4<ViewDataBinding, ShippingMethodState, Int, Int, Unit> =
        NoOpItemAction

    /**
     * Applied in canHandle only after the item is known to be a ShippingMethodState; by default it
     * returns true.
     */
    private var handler: Function1<ShippingMethodState, Boolean> = AlwaysTruePredicate

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Zero is kept as the id for any variable whose setter is never called.
     */
    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private var diffCallback: ItemCallback<*>? = null

    private val extras: SparseArray<Any?> = SparseArray()

    /**
     * Every call snapshots the current settings; a listener added after the first build appears
     * only in later builds.
     */
    override fun build(): ItemBinding<ShippingMethodState> {
        return object : ItemBinding<ShippingMethodState> {
            private val clickListeners: SparseArray<Function2<View, ShippingMethodState, Unit>> =
                this@DeliveryMethodsBuilder.clickListeners.clone()

            private val handler: Function1<ShippingMethodState, Boolean> = this@DeliveryMethodsBuilder.handler

            override val diffCallback: ItemCallback<*>? = this@DeliveryMethodsBuilder.diffCallback

            override val itemVariableId: Int = this@DeliveryMethodsBuilder.itemVariableId

            override val positionVariableId: Int = this@DeliveryMethodsBuilder.positionVariableId

            override val itemCountVariableId: Int = this@DeliveryMethodsBuilder.itemCountVariableId

            override val layoutResId: Int = this@DeliveryMethodsBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@DeliveryMethodsBuilder.lifecycleOwner

            override val extras: SparseArray<Any?> = this@DeliveryMethodsBuilder.extras.clone()

            /**
             * Null or any other type returns false and the handler is not called.
             */
            override fun canHandle(item: Any?): Boolean = item is ShippingMethodState && handler(
                item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                count: Int
            ) {
                // Casting a non-ShippingMethodState item, or null, throws ClassCastException, so
                // only canHandle-approved items bind.
                this@DeliveryMethodsBuilder.bindListener(
                    binding,
                    item as ShippingMethodState,
                    position,
                    count
                )
            }

            /**
             * JvmName gives each getter a JVM name ending in Of, keeping it apart from the
             * generated accessors of the overridden properties.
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
             * Called per row; each registered id gets a fresh listener that overwrites the view's
             * old one and closes over the item passed in here.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    // A view id of -1 targets the item's root view
                    val viewToHandle: View = if (viewId == -1) view else view.findViewById(viewId)
                    // A view id missing from the row layout makes findViewById return null, and
                    // the non-null View assignment above fails with NullPointerException.
                    viewToHandle.setOnClickListener {
                        listener(it, item as ShippingMethodState)
                    }
                }
            }
        }
    }

    /**
     * The same key overwrites the stored value; extras of bindings already built are unaffected.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ShippingMethodState> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: Function1<ShippingMethodState, Boolean>): ItemBinding.Builder<ShippingMethodState> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ShippingMethodState> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ShippingMethodState> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ShippingMethodState> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Use -1 for the row root; registering id 5 then id 5 again keeps only the second callback.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, ShippingMethodState, Unit>): ItemBinding.Builder<ShippingMethodState> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ShippingMethodState> {
        this.positionVariableId = positionVariableId
        return this
    }
}
