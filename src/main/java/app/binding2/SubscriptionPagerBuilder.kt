/*
 * Gathers, through chained setters, how a list adapter binds SubscriptionPagerItem rows to a
 * data-binding layout, then freezes those settings into an ItemBinding. build copies the variable
 * ids, lifecycle owner, filter and diff callback as they stand at that moment and clones the
 * extras and click-listener arrays, so setters called afterwards leave already built bindings
 * unchanged. The bind listener is the exception: each bind call reads the builder's current field.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

class SubscriptionPagerBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<SubscriptionPagerItem> {

    private var itemVarId: Int = 0
    private var positionVarId: Int = 0
    private var itemCountVarId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    /**
     * The default accepts every item until setHandler replaces it.
     */
    private var itemFilter: (SubscriptionPagerItem) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id, with -1 standing for the row's root view; putting a second listener for
     * the same id replaces the first.
     */
    private val clickListeners = SparseArray<(View, SubscriptionPagerItem) -> Unit>()
    private var bindListener: (ViewDataBinding, SubscriptionPagerItem, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<SubscriptionPagerItem> {
        return object : ItemBinding<SubscriptionPagerItem> {
            /**
             * Cloned so listeners added to the builder after build do not reach this binding.
             */
            private val clickListenersCopy = clickListeners.clone()

            override val itemVariableId: Int = itemVarId
            override val positionVariableId: Int = positionVarId
            override val itemCountVariableId: Int = itemCountVarId
            override val layoutResId: Int = this@SubscriptionPagerBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@SubscriptionPagerBuilder.lifecycleOwner
            override val extras: SparseArray<Any> = this@SubscriptionPagerBuilder.extras.clone()
            private val handler: (SubscriptionPagerItem) -> Boolean = itemFilter
            override val diffCallback: DiffUtil.ItemCallback<*>?
                    = this@SubscriptionPagerBuilder.diffCallback

            /**
             * An item must be a SubscriptionPagerItem and pass the filter; with NotCardItemFilter
             * set, for example, CARD_ITEM is refused while every other item is accepted.
             */
            override fun canHandle(item: Any?): Boolean = item is SubscriptionPagerItem && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = bindListener(binding, item as SubscriptionPagerItem, position, itemCount)

            override fun setupClickListeners(view: View, item: Any?) {
                clickListenersCopy.forEach { viewId, action ->
                    val listenerView: View = if (viewId == -1) view else view.findViewById(viewId)
                    listenerView.setOnClickListener(ItemClickListener(action, item))
                }
            }
        }
    }

    /**
     * Keys follow SparseArray rules, so putting the same key twice keeps only the last value.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<SubscriptionPagerItem> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (SubscriptionPagerItem) -> Boolean): ItemBinding.Builder<SubscriptionPagerItem> {
        itemFilter = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        itemCountVarId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        itemVarId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<SubscriptionPagerItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, SubscriptionPagerItem) -> Unit): ItemBinding.Builder<SubscriptionPagerItem> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        positionVarId = variableId
        return this
    }

}
