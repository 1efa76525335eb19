/*
 * Collects settings for one kind of list row that shows a StickerInfo, through chained setters,
 * then freezes them into an ItemBinding. Each setter stores one value and returns the builder, so
 * calls can come in any order before build. build copies the scalar settings and clones the extras
 * and click-listener arrays, so setter calls made on the builder afterwards do not reach bindings
 * already built. The built binding accepts an item only if it is a StickerInfo and the handler
 * predicate agrees, and when a row is set up it attaches one StickerClickListener per registered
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
import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<StickerInfo> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    /**
     * Predicate that canHandle consults after the type check; setHandler replaces it.
     */
    private var handler: Function1<in StickerInfo, Boolean> = AlwaysTruePredicate
    /**
     * Click callbacks keyed by the id of the view inside the row that should receive them.
     */
    private val clickListeners = SparseArray<Function2<in View, in StickerInfo, Unit>>()
    private var bindingAction: Function4<in ViewDataBinding, in StickerInfo, in Int, in Int, Unit> = NoOpItemAction

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<StickerInfo> =
        apply { this.lifecycleOwner = lifecycleOwner }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<StickerInfo> =
        apply { this.itemVariableId = itemVariableId }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<StickerInfo> =
        apply { this.positionVariableId = positionVariableId }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<StickerInfo> =
        apply { this.itemCountVariableId = itemCountVariableId }

    override fun setHandler(handler: (StickerInfo) -> Boolean): ItemBinding.Builder<StickerInfo> =
        apply { this.handler = handler }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: Function2<in View, in StickerInfo, Unit>
    ): ItemBinding.Builder<StickerInfo> = apply {
        // SparseArray.put replaces an existing entry, so registering the same view id twice keeps
        // only the second listener.
        clickListeners.put(viewId, onClick)
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<StickerInfo> =
        apply { extras.put(key, value) }

    override fun build(): ItemBinding<StickerInfo> {

        return object : ItemBinding<StickerInfo> {

            /**
             * These values are read once when build() runs, so the binding keeps the settings as
             * they were at that moment.
             */
            override val itemVariableId: Int = this@StickerItemBuilder.itemVariableId

            override val positionVariableId: Int = this@StickerItemBuilder.positionVariableId

            override val itemCountVariableId: Int = this@StickerItemBuilder.itemCountVariableId

            override val layoutResId: Int = this@StickerItemBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@StickerItemBuilder.lifecycleOwner

            /**
             * Cloned so extras put on the builder after build() stay out of this binding.
             */
            override val extras = this@StickerItemBuilder.extras.clone()

            private val handler =
                this@StickerItemBuilder.handler as Function1<StickerInfo, Boolean>

            private val clickListeners = this@StickerItemBuilder.clickListeners.clone()

            override val diffCallback: DiffUtil.ItemCallback<*>? = this@StickerItemBuilder.diffCallback

            /**
             * The type check runs first, so the handler only ever receives a StickerInfo; any
             * other item, including null, is rejected without calling it.
             */
            override fun canHandle(item: Any?): Boolean
                    = item is StickerInfo && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast relies on the adapter binding only items that passed canHandle.
                bindingAction(binding, item as StickerInfo, position, itemCount)
            }

            /**
             * Runs once per registered id; with ids -1 and some child id, the root view and the
             * child found by findViewById each get a StickerClickListener wrapping the same item.
             */
            override fun setupClickListeners(itemView: View, item: Any?) {
                // A view id of -1 attaches the listener to the item's root view
                clickListeners.forEach { viewId, listener ->
                    (if (viewId == -1) itemView else itemView.findViewById<View>(viewId))
                        .setOnClickListener(StickerClickListener(listener, item))
                }
            }
        }
    }
}
