/*
 * Fluent builder that gathers the settings for binding SubscriptionPagerItem rows and turns them
 * into an ItemBinding through build(). Setters write builder fields and return the same builder,
 * so they can be chained before build(). build() copies the current values into an anonymous
 * ItemBinding and clones the extras and click-listener arrays, so one builder can produce several
 * independent bindings. The built binding claims only SubscriptionPagerItem values that the
 * handler accepts, and it attaches click listeners when setupClickListeners is called.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

class SubscriptionPagerItemBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<SubscriptionPagerItem> {

    /**
     * Extra values by integer id; a clone of this array goes into each built binding.
     */
    private val extras = SparseArray<Any>()
    /**
     * Listeners keyed by target view id, with at most one per id.
     */
    private val clickListeners = SparseArray<Function2<View, SubscriptionPagerItem, Unit>>()
    private var lifecycleOwner : LifecycleOwner? = null
    /**
     * Zero until set through the matching setter; the same holds for the position and item-count
     * ids.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Handed unchanged to each built binding.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Accepts every item unless setHandler replaces it.
     */
    private var handler: Function1<SubscriptionPagerItem, Boolean> = {true}
    /**
     * Read when a built binding binds a row; the default leaves the binding untouched.
     */
    private var bindingHandler: Function4<ViewDataBinding, SubscriptionPagerItem, Int, Int, Unit> = { _, _, _, _ -> }

    override fun build(): ItemBinding<SubscriptionPagerItem> {
        return object : ItemBinding<SubscriptionPagerItem> {
            /**
             * Cloned, so listeners registered after build() are not seen by this binding.
             */
            private val clickListeners = this@SubscriptionPagerItemBuilder.clickListeners.clone()
            override val diffCallback = this@SubscriptionPagerItemBuilder.diffCallback
            override val extras = this@SubscriptionPagerItemBuilder.extras.clone()
            override val itemCountVariableId = this@SubscriptionPagerItemBuilder.itemCountVariableId
            override val itemVariableId = this@SubscriptionPagerItemBuilder.itemVariableId
            override val layoutResId = this@SubscriptionPagerItemBuilder.layoutResId
            override val lifecycleOwner = this@SubscriptionPagerItemBuilder.lifecycleOwner
            override val positionVariableId = this@SubscriptionPagerItemBuilder.positionVariableId

            /**
             * Filter as it stood when build() ran.
             */
            private val handler = this@SubscriptionPagerItemBuilder.handler

            /**
             * The type check comes first, so the handler never sees null or other types.
             */
            override fun canHandle(item: Any?): Boolean = item is SubscriptionPagerItem && handler(item)
            /**
             * The cast is unchecked here, so an item of another type throws ClassCastException.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int)  = bindingHandler(binding, item as SubscriptionPagerItem, position, itemCount)
            override fun setupClickListeners(view: View, item : Any?) = clickListeners.forEach { id, listener ->
                // A key of -1 attaches the listener to the item's root view.
                val v: View = if(id == -1) view else view.findViewById(id)
                // Replaces any listener already on that view. The listener receives the item
                // passed to this call.
                v.setOnClickListener {
                    listener(it, item as SubscriptionPagerItem)
                }
            }
        }
    }

    /**
     * Putting the same id again replaces its value.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<SubscriptionPagerItem> {
        this.extras.put(id, value)
        return this
    }

    override fun setHandler(
        handler: Function1<SubscriptionPagerItem, Boolean>
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(
        variableId: Int,
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(
        variableId: Int,
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(
        owner: LifecycleOwner?
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.lifecycleOwner = owner
        return this
    }

    /**
     * A later call with the same viewId overwrites the earlier listener.
     */
    override fun setOnItemClickListener(
        viewId: Int,
        onClick: Function2<View, SubscriptionPagerItem, Unit>,
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(
        variableId: Int,
    ): ItemBinding.Builder<SubscriptionPagerItem> {
        this.positionVariableId = variableId
        return this
    }
}
