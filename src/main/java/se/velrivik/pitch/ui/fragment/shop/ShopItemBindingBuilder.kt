/*
 * Collects settings for binding shop category tab items through chained setters, each returning
 * the builder, and build() snapshots them into an ItemBinding. That binding accepts items through
 * the handler predicate, attaches registered click listeners to views in the item layout, and
 * forwards data binding to a bind handler. Extras and listeners are cloned at build time, so later
 * builder changes leave built bindings untouched.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.TabItem

class ShopItemBindingBuilder(@LayoutRes val layoutResId: Int) :
    ItemBinding.Builder<TabItem<ShopCategory>> {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Extra binding values keyed by property id; putting the same id twice keeps only the last
     * value.
     */
    private val extras = SparseArray<Any>()
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * Predicate consulted by canHandle after the TabItem type check; starts as
     * AlwaysTruePredicate.
     */
    private var handler: (TabItem<ShopCategory>) -> Boolean = AlwaysTruePredicate
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Click callbacks keyed by view id, where -1 targets the root view; registering an id again
     * replaces its earlier callback.
     */
    private val clickListeners = SparseArray<(View, TabItem<ShopCategory>) -> Unit>()

    private var bindHandler: (ViewDataBinding, TabItem<ShopCategory>, Int, Int) -> Unit =
        NoOpItemAction

    override fun setItemVariableId(id: Int): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        itemVariableId = id
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        positionVariableId = id
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        itemCountVariableId = id
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun putExtra(propertyId: Int, value: Any?): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        extras.put(propertyId, value)
    }

    override fun setHandler(handler: (TabItem<ShopCategory>) -> Boolean): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        this.handler = handler
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, TabItem<ShopCategory>) -> Unit): ItemBinding.Builder<TabItem<ShopCategory>> = apply {
        clickListeners.put(viewId, onClick)
    }

    override fun build() = object : ItemBinding<TabItem<ShopCategory>> {

        override val layoutResId: Int = this@ShopItemBindingBuilder.layoutResId
        override val itemVariableId: Int = this@ShopItemBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@ShopItemBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@ShopItemBindingBuilder.itemCountVariableId
        override val diffCallback: DiffUtil.ItemCallback<*>? = this@ShopItemBindingBuilder.diffCallback
        override val lifecycleOwner: LifecycleOwner? = this@ShopItemBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@ShopItemBindingBuilder.extras.clone()

        private val listeners: SparseArray<(View, TabItem<ShopCategory>) -> Unit> =
            this@ShopItemBindingBuilder.clickListeners.clone()

        private val handler: (TabItem<ShopCategory>) -> Boolean = this@ShopItemBindingBuilder.handler
        // Only TabItem instances reach the predicate; the cast to TabItem<ShopCategory> is
        // unchecked, so the element type is not verified.
        override fun canHandle(item: Any?) = item is TabItem<*> && handler(item as TabItem<ShopCategory>)

        override fun setupClickListeners(view: View, item: Any?) {
            // Every id other than -1 must exist in the item layout, because the findViewById
            // result is used as a non-null View.
            for (i in 0 until listeners.size()) {
                val id = listeners.keyAt(i)
                val listener = listeners.valueAt(i)
                // A key of -1 binds the listener to the item's root view
                val target: View = if (id == -1) view else view.findViewById(id)
                // A new listener per bind ties the callback to this item and replaces any listener
                // the view already had.
                target.setOnClickListener(ItemClickListener(listener, item))
            }
        }

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Casts the item unchecked and hands binding, item, position and count to bindHandler.
            bindHandler(binding, item as TabItem<ShopCategory>, position, itemCount)
        }

    }

    /**
     * Holds the item as Any? and casts it only when the view is clicked.
     */
    class ItemClickListener(private val listener: (View,TabItem<ShopCategory>) -> Unit, private val item: Any?) :
        View.OnClickListener {
        override fun onClick(v: View) = listener(v, item as TabItem<ShopCategory>)
    }
}
