/*
 * Chainable builder that produces an ItemBinding for SubscriptionPagerItem rows. Each setter
 * stores one option and returns the builder: variable ids, lifecycle owner, predicate, click
 * listeners by view id, or extras. build() snapshots those options into an anonymous ItemBinding,
 * cloning the listener and extras arrays. The binding claims an item only if it is a
 * SubscriptionPagerItem accepted by the predicate. It wires a SubscriptionClickListener onto each
 * registered view. Binding is delegated to bindingCallback, which stays live on the builder rather
 * than being captured.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

class SubscriptionItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<SubscriptionPagerItem> {

    private var itemVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * setHandler swaps this out; canHandle applies it only after the item passes the
     * SubscriptionPagerItem type check.
     */
    private var handler: (SubscriptionPagerItem) -> Boolean = AlwaysTruePredicate
    /**
     * One listener per view id: putting the same id again replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, SubscriptionPagerItem) -> Unit>()
    /**
     * Nothing in this builder sets it, so built bindings take whatever it holds when build() runs.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any>()
    /**
     * Read through the builder on every bind, not frozen by build().
     */
    private var bindingCallback: (ViewDataBinding, SubscriptionPagerItem, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<SubscriptionPagerItem> = object : ItemBinding<SubscriptionPagerItem> {
        // Everything but the bind callback is captured when the binding is built
        private val clickListeners = this@SubscriptionItemBindingBuilder.clickListeners.clone()
        override val itemVariableId = this@SubscriptionItemBindingBuilder.itemVariableId
        override val positionVariableId = this@SubscriptionItemBindingBuilder.positionVariableId
        override val itemCountVariableId = this@SubscriptionItemBindingBuilder.itemCountVariableId
        override val layoutResId = this@SubscriptionItemBindingBuilder.layoutResId
        override val lifecycleOwner = this@SubscriptionItemBindingBuilder.lifecycleOwner
        override val extras = this@SubscriptionItemBindingBuilder.extras.clone()
        private val handler = this@SubscriptionItemBindingBuilder.handler
        override val diffCallback = this@SubscriptionItemBindingBuilder.diffCallback

        // A null or wrongly typed item gives false without calling the predicate.
        override fun canHandle(item: Any?): Boolean = item is SubscriptionPagerItem && handler.invoke(item)
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Throws ClassCastException when the item is not a SubscriptionPagerItem, so callers
            // bind only items canHandle accepted.
            bindingCallback(binding, item as SubscriptionPagerItem, position, itemCount)
        }


        override fun setupClickListeners(view: View, item: Any?) {
            // Listeners are visited in ascending view-id order, the order SparseArray keeps its
            // keys.
            for (index in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(index)
                val clickListener = clickListeners.valueAt(index)
                // -1 stands for the item's root view
                if (viewId == -1) {
                    view.setOnClickListener(SubscriptionClickListener(clickListener, item))
                } else {
                    // A view id missing from the item layout makes findViewById return null and
                    // this call throw.
                    view.findViewById<View>(viewId).setOnClickListener(SubscriptionClickListener(clickListener, item))
                }
            }
        }
    }

    /**
     * Storing a second value under the same variableId overwrites the first.
     */
    override fun putExtra(variableId: Int, bean: Any?): ItemBinding.Builder<SubscriptionPagerItem> {
        extras.put(variableId, bean)
        return this
    }

    override fun setHandler(handler: (SubscriptionPagerItem) -> Boolean): ItemBinding.Builder<SubscriptionPagerItem> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<SubscriptionPagerItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, SubscriptionPagerItem) -> Unit): ItemBinding.Builder<SubscriptionPagerItem> {
        clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<SubscriptionPagerItem> {
        positionVariableId = variableId
        return this
    }

}
