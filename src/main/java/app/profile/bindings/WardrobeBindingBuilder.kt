/*
 * Gathers display settings for WardrobeItem entries in a data-bound list and turns them into an
 * ItemBinding on build. Each setter writes a builder field and returns the builder for chaining.
 * build takes a snapshot of every field into an anonymous ItemBinding, so later changes to the
 * builder leave earlier bindings unchanged. The result accepts only WardrobeItem values that pass
 * the handler, wires the registered click listeners onto views in each item, and delegates binding
 * to the stored bindingAction.
 */
package app.profile.bindings

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeBindingBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<WardrobeItem> {

    /**
     * A repeated key overwrites the previous value.
     */
    private val extras: SparseArray<Any?> = SparseArray()
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<WardrobeItem> = apply {
        extras.put(key, value)
    }

    /**
     * Starts out accepting every WardrobeItem, so canHandle then reduces to the type check.
     */
    private var handler: (WardrobeItem) -> Boolean = { true }
    override fun setHandler(
        handler: (WardrobeItem) -> Boolean
    ): ItemBinding.Builder<WardrobeItem> = apply {
        this.handler = handler
    }

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Holds one listener per view id; setting a listener for an id already present replaces the
     * older one.
     */
    private val clickListeners: SparseArray<(View, WardrobeItem) -> Unit> = SparseArray()
    override fun setOnItemClickListener(
        id: Int,
        onClick: (View, WardrobeItem) -> Unit
    ): ItemBinding.Builder<WardrobeItem> = apply {
        clickListeners.put(id, onClick)
    }

    /**
     * This id, like the position and item-count ids, remains 0 unless its setter is called.
     */
    private var itemVariableId: Int = 0
    override fun setItemVariableId(
        id: Int
    ): ItemBinding.Builder<WardrobeItem> = apply {
        itemVariableId = id
    }

    private var positionVariableId: Int = 0
    override fun setPositionVariableId(
        id: Int
    ): ItemBinding.Builder<WardrobeItem> = apply {
        positionVariableId = id
    }

    private var itemCountVariableId: Int = 0
    override fun setItemCountVariableId(
        id: Int
    ): ItemBinding.Builder<WardrobeItem> = apply {
        itemCountVariableId = id
    }

    private var lifecycleOwner: LifecycleOwner? = null
    override fun setLifecycleOwner(
        owner: LifecycleOwner?
    ): ItemBinding.Builder<WardrobeItem> = apply {
        lifecycleOwner = owner
    }

    private var bindingAction: (
        ViewDataBinding,
        WardrobeItem,
        Int,
        Int
    ) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<WardrobeItem> {
        return object : ItemBinding<WardrobeItem> {
            /**
             * The clone keeps extras added to the builder after build out of this binding. It is a
             * shallow copy, so the values are still shared objects.
             */
            override val extras: SparseArray<Any?> = this@WardrobeBindingBuilder.extras.clone()

            private val handler: (WardrobeItem) -> Boolean = this@WardrobeBindingBuilder.handler
            /**
             * The type check runs first, so null or non-WardrobeItem values never reach the
             * handler.
             */
            override fun canHandle(item: Any?): Boolean = item is WardrobeItem && handler(item)

            override val diffCallback: DiffUtil.ItemCallback<*>? =
                this@WardrobeBindingBuilder.diffCallback

            private val clickListeners: SparseArray<(View, WardrobeItem) -> Unit> =
                this@WardrobeBindingBuilder.clickListeners.clone()

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(index)
                    val onClick = clickListeners.valueAt(index)
                    // A key of View.NO_ID attaches the listener to the item's root view.
                    val targetView = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // The listener keeps the item given to this call. When the view is reused for
                    // another item, this has to run again, or clicks will still deliver the
                    // previous item.
                    targetView.setOnClickListener(
                        WardrobeClickListener(onClick, item)
                    )
                }
            }

            override val itemVariableId: Int = this@WardrobeBindingBuilder.itemVariableId

            override val positionVariableId: Int = this@WardrobeBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@WardrobeBindingBuilder.itemCountVariableId

            override val layoutResId: Int = this@WardrobeBindingBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@WardrobeBindingBuilder.lifecycleOwner

            private val bindingAction: (
                ViewDataBinding,
                WardrobeItem,
                Int,
                Int
            ) -> Unit = this@WardrobeBindingBuilder.bindingAction

            /**
             * The cast fails on null or on anything that is not a WardrobeItem, so only items
             * accepted by canHandle should reach this method.
             */
            override fun onBindViewBinding(
                viewDataBinding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) = bindingAction(viewDataBinding, item as WardrobeItem, position, itemCount)
        }
    }
}
