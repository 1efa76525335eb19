/*
 * Collects per-row settings for loyalty card transaction items through chained setters, each
 * returning the builder, and freezes them into an ItemBinding when build() is called. The built
 * binding answers canHandle, binds a row's data through onBindViewBinding and wires click
 * listeners in setupClickListeners, all from values captured at build time. Setters called after
 * build() do not change a binding already built.
 */
package app.profile.bindings

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction

class LoyaltyCardBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<LoyaltyCardTransaction> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extra binding variables keyed by variable id; putExtra with an existing key replaces the
     * earlier value.
     */
    private val extras = SparseArray<Any?>()
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Filter applied in canHandle after the type check; stays AlwaysTruePredicate unless
     * setHandler replaces it.
     */
    private var handler: Function1<LoyaltyCardTransaction, Boolean> = AlwaysTruePredicate
    /**
     * Listeners keyed by view id, where View.NO_ID stands for the whole row; registering the same
     * id twice keeps only the last listener.
     */
    private val clickListeners = SparseArray<Function2<View, LoyaltyCardTransaction, Unit>>()
    private var bindListener: Function4<ViewDataBinding, LoyaltyCardTransaction, Int, Int, Unit> = NoOpItemAction

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<LoyaltyCardTransaction> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: Function1<LoyaltyCardTransaction, Boolean>): ItemBinding.Builder<LoyaltyCardTransaction> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<LoyaltyCardTransaction> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<LoyaltyCardTransaction> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<LoyaltyCardTransaction> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, clickListener: Function2<in View, in LoyaltyCardTransaction, Unit>): ItemBinding.Builder<LoyaltyCardTransaction> {
        clickListeners.put(viewId, clickListener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<LoyaltyCardTransaction> {
        positionVariableId = variableId
        return this
    }

    override fun build(): ItemBinding<LoyaltyCardTransaction> {
        return object : ItemBinding<LoyaltyCardTransaction> {
            /**
             * Cloned so that listeners added to the builder later do not reach this binding; the
             * clone is shallow, so the listener objects themselves are shared.
             */
            private val clickListeners = this@LoyaltyCardBindingBuilder.clickListeners.clone()
            private val handler = this@LoyaltyCardBindingBuilder.handler
            override val layoutResId: Int = this@LoyaltyCardBindingBuilder.layoutResId
            override val itemVariableId: Int = this@LoyaltyCardBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@LoyaltyCardBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@LoyaltyCardBindingBuilder.itemCountVariableId
            override val lifecycleOwner: LifecycleOwner? = this@LoyaltyCardBindingBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@LoyaltyCardBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@LoyaltyCardBindingBuilder.diffCallback

            /**
             * The type check runs first, so null or an item of another type returns false without
             * calling the handler.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is LoyaltyCardTransaction && handler(item)
            }

            /**
             * Casts without checking, so it expects only items for which canHandle returned true;
             * any other type throws ClassCastException.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPosition: Int, listPosition: Int) {
                bindListener(binding, item as LoyaltyCardTransaction, itemPosition, listPosition)
            }

            /**
             * Keys are visited in ascending order. setOnClickListener replaces any earlier
             * listener on the view, so rebinding a recycled row sends clicks for the new item.
             * Every registered id other than View.NO_ID must exist under itemView.
             */
            override fun setupClickListeners(itemView: View, item: Any?) {
                clickListeners.forEach { viewId, clickListener ->
                    val view = when (viewId) {
                        View.NO_ID -> itemView
                        else -> itemView.findViewById<View>(viewId)
                    }
                    view.setOnClickListener {
                        clickListener.invoke(it, item as LoyaltyCardTransaction)
                    }
                }
            }
        }
    }
}
