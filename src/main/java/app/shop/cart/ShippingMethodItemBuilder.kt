/*
 * Collects settings for binding ShippingMethod items into a RecyclerView row layout, and build()
 * freezes them into an ItemBinding. Every setter stores one value and returns the builder for
 * chaining. build() copies the current values and clones the listener and extra arrays, so changes
 * made to the builder afterwards affect only later builds. The built binding accepts
 * ShippingMethod items that pass the handler, wires the stored click listeners onto a row's views,
 * and forwards binding work to bindingCallback.
 */
package app.shop.cart

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<ShippingMethod> {

    /**
     * Extra binding variables keyed by binding variable ID; written by putExtra and cloned into
     * each built binding.
     */
    private val extras: SparseArray<Any?> = SparseArray()
    /**
     * These variable IDs stay 0 until their setters are called.
     */
    private var itemVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Filter applied after the ShippingMethod type check in canHandle; setHandler swaps it out.
     */
    private var handler: (ShippingMethod) -> Boolean = AlwaysTruePredicate
    private var bindingCallback: (ViewDataBinding, ShippingMethod, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Click callbacks keyed by view ID, where View.NO_ID means the row's root view; a second
     * registration for the same ID overwrites the first.
     */
    private val clickListeners = SparseArray<(View, ShippingMethod) -> Unit>()

    override fun setItemVariableId(binderId: Int): ItemBinding.Builder<ShippingMethod> {
        itemVariableId = binderId
        return this
    }

    override fun setItemCountVariableId(binderId: Int): ItemBinding.Builder<ShippingMethod> {
        itemCountVariableId = binderId
        return this
    }

    override fun setPositionVariableId(binderId: Int): ItemBinding.Builder<ShippingMethod> {
        positionVariableId = binderId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ShippingMethod> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(binderId: Int, onClick: (View, ShippingMethod) -> Unit): ItemBinding.Builder<ShippingMethod> {
        clickListeners[binderId] = onClick
        return this
    }

    override fun putExtra(binderId: Int, value: Any?): ItemBinding.Builder<ShippingMethod> {
        extras[binderId] = value
        return this
    }

    override fun setHandler(handler: (ShippingMethod) -> Boolean): ItemBinding.Builder<ShippingMethod> {
        this.handler = handler
        return this
    }

    override fun build(): ItemBinding<ShippingMethod> {
        return object : ItemBinding<ShippingMethod> {
            /**
             * Captured when build() runs, so a later setHandler call leaves this binding
             * unchanged.
             */
            private val handler: (ShippingMethod) -> Boolean = this@ShippingMethodItemBuilder.handler
            /**
             * Cloned so listeners added to the builder after build() do not appear in this
             * binding.
             */
            private val listeners: SparseArray<(View, ShippingMethod) -> Unit> = clickListeners.clone()

            override val itemVariableId: Int = this@ShippingMethodItemBuilder.itemVariableId
            override val positionVariableId: Int = this@ShippingMethodItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@ShippingMethodItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@ShippingMethodItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@ShippingMethodItemBuilder.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@ShippingMethodItemBuilder.diffCallback
            override val extras: SparseArray<Any?> = this@ShippingMethodItemBuilder.extras.clone()

            override fun canHandle(item: Any?): Boolean {
                return item is ShippingMethod && handler(item)
            }

            override fun setupClickListeners(view: View, data: Any?) {
                // Each stored ID is looked up inside the given row view, so ID listeners bind to
                // that row's child view and a NO_ID listener binds to the row itself.
                listeners.forEach { key, listener ->
                    val target: View = when (key) {
                        View.NO_ID -> view
                        else       -> view.findViewById(key)
                    }
                    target.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // data is cast to ShippingMethod at click time, using the value passed
                            // when the listeners were set up.
                            listener(v, data as ShippingMethod)
                        }
                    })
                }
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, itemCount: Int) {
                // bindingCallback is read from the builder on every call, not captured at build
                // time.
                bindingCallback(binding, item as ShippingMethod, itemPosition, itemCount)
            }
        }
    }

}
