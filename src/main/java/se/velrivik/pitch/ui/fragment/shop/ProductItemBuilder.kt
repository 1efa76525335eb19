/*
 * Collects settings for one kind of list row that shows a ProductInfo, through chained setters,
 * then freezes them into an ItemBinding. Each setter stores one value and returns the builder, so
 * calls can come in any order before build. build copies the scalar settings and clones the extras
 * and click-listener arrays, so setter calls made on the builder afterwards do not reach bindings
 * already built. The built binding accepts an item only if it is a ProductInfo and the handler
 * predicate agrees, and when a row is set up it attaches one ProductClickListener per registered
 * view id.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<ProductInfo> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    /**
     * Predicate that canHandle consults after the type check; setHandler replaces it.
     */
    private var handler: Function1<in ProductInfo, Boolean> = AlwaysTruePredicate
    /**
     * Click callbacks keyed by the id of the view inside the row that should receive them.
     */
    private val clickListeners = SparseArray<Function2<in View, in ProductInfo, Unit>>()
    private var bindingAction: Function4<in ViewDataBinding, in ProductInfo, in Int, in Int, Unit> = NoOpItemAction

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ProductInfo> =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ProductInfo> =
        apply { this.itemVariableId = itemVariableId }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ProductInfo> =
        apply { this.positionVariableId = positionVariableId }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ProductInfo> =
        apply { this.itemCountVariableId = itemCountVariableId }

    override fun setHandler(handler: (ProductInfo) -> Boolean): ItemBinding.Builder<ProductInfo> =
        apply { this.handler = handler }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: Function2<in View, in ProductInfo, Unit>
    ): ItemBinding.Builder<ProductInfo> = apply {
        // SparseArray.put replaces an existing entry, so registering the same view id twice keeps
        // only the second listener.
        clickListeners.put(viewId, onClick)
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ProductInfo> =
        apply { extras.put(key, value) }

    override fun build(): ItemBinding<ProductInfo> {

        return object : ItemBinding<ProductInfo> {

            /**
             * These values are read once when build() runs, so the binding keeps the settings as
             * they were at that moment.
             */
            override val itemVariableId: Int = this@ProductItemBuilder.itemVariableId

            override val positionVariableId: Int = this@ProductItemBuilder.positionVariableId

            override val itemCountVariableId: Int = this@ProductItemBuilder.itemCountVariableId

            override val layoutResId: Int = this@ProductItemBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@ProductItemBuilder.lifecycleOwner

            /**
             * Cloned so extras put on the builder after build() stay out of this binding.
             */
            override val extras = this@ProductItemBuilder.extras.clone()

            private val handler =
                this@ProductItemBuilder.handler as Function1<ProductInfo, Boolean>

            private val clickListeners = this@ProductItemBuilder.clickListeners.clone()

            override val diffCallback: DiffUtil.ItemCallback<*>? = this@ProductItemBuilder.diffCallback

            /**
             * The type check runs first, so the handler only ever receives a ProductInfo; any
             * other item, including null, is rejected without calling it.
             */
            override fun canHandle(item: Any?): Boolean
                    = item is ProductInfo && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast relies on the adapter binding only items that passed canHandle.
                bindingAction(binding, item as ProductInfo, position, itemCount)
            }

            /**
             * Runs once per registered id; with ids -1 and some child id, the root view and the
             * child found by findViewById each get a ProductClickListener wrapping the same item.
             */
            override fun setupClickListeners(itemView: View, item: Any?) {
                // A view id of -1 attaches the listener to the item's root view
                clickListeners.forEach { viewId, listener ->
                    (if (viewId == -1) itemView else itemView.findViewById<View>(viewId))
                        .setOnClickListener(ProductClickListener(listener, item))
                }
            }
        }
    }
}
