/*
 * Collects settings for binding Address items into a RecyclerView row layout, and build() freezes
 * them into an ItemBinding. Each setter stores one value and returns the builder, so calls can be
 * chained. build() copies the current values and clones the listener and extra arrays, so setter
 * calls made later change only future builds. The built binding accepts Address items that pass
 * the handler. It attaches the stored click listeners to a row's views and hands binding work to
 * bindingCallback.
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
import se.velrivik.pitch.model.entities.response.shop.Address

class AddressItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<Address> {

    /**
     * Extra binding variables keyed by binding variable ID; filled by putExtra and cloned into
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
     * Filter applied after the Address type check in canHandle; setHandler replaces it.
     */
    private var handler: (Address) -> Boolean = AlwaysTruePredicate
    private var bindingCallback: (ViewDataBinding, Address, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Click callbacks keyed by view ID, where View.NO_ID targets the row's root view; registering
     * the same ID again replaces the earlier callback.
     */
    private val clickListeners = SparseArray<(View, Address) -> Unit>()

    override fun setItemVariableId(binderId: Int): ItemBinding.Builder<Address> {
        itemVariableId = binderId
        return this
    }

    override fun setItemCountVariableId(binderId: Int): ItemBinding.Builder<Address> {
        itemCountVariableId = binderId
        return this
    }

    override fun setPositionVariableId(binderId: Int): ItemBinding.Builder<Address> {
        positionVariableId = binderId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Address> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(binderId: Int, onClick: (View, Address) -> Unit): ItemBinding.Builder<Address> {
        clickListeners[binderId] = onClick
        return this
    }

    override fun putExtra(binderId: Int, value: Any?): ItemBinding.Builder<Address> {
        extras[binderId] = value
        return this
    }

    override fun setHandler(handler: (Address) -> Boolean): ItemBinding.Builder<Address> {
        this.handler = handler
        return this
    }

    override fun build(): ItemBinding<Address> {
        return object : ItemBinding<Address> {
            /**
             * Captured at build time, so a later setHandler call does not affect this binding.
             */
            private val handler: (Address) -> Boolean = this@AddressItemBuilder.handler
            /**
             * Cloned so listeners registered on the builder after build() do not reach this
             * binding.
             */
            private val listeners: SparseArray<(View, Address) -> Unit> = clickListeners.clone()

            override val itemVariableId: Int = this@AddressItemBuilder.itemVariableId
            override val positionVariableId: Int = this@AddressItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AddressItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@AddressItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@AddressItemBuilder.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@AddressItemBuilder.diffCallback
            override val extras: SparseArray<Any?> = this@AddressItemBuilder.extras.clone()

            override fun canHandle(item: Any?): Boolean {
                return item is Address && handler(item)
            }

            override fun setupClickListeners(view: View, data: Any?) {
                // Each stored ID is resolved inside the given row view, so an ID listener binds to
                // that row's child view and a NO_ID listener binds to the row itself.
                listeners.forEach { key, listener ->
                    val target: View = when (key) {
                        View.NO_ID -> view
                        else       -> view.findViewById(key)
                    }
                    target.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // data is cast to Address on each click, using the value passed when
                            // the listeners were set up.
                            listener(v, data as Address)
                        }
                    })
                }
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, itemCount: Int) {
                // bindingCallback is read from the builder on each call rather than copied at
                // build time.
                bindingCallback(binding, item as Address, itemPosition, itemCount)
            }
        }
    }

}
