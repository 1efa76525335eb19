/*
 * Collects the settings for binding ShopCategory items into a list row and turns them into an
 * ItemBinding. Each setter stores one value on the builder and returns the builder for chaining,
 * and build() copies the values into an anonymous ItemBinding. Click listeners and extras are
 * cloned at build time, so later setter calls do not change a binding already built. The row
 * callback, by contrast, is read from the builder each time a row is bound.
 */
package se.velrivik.pitch.ui.fragment.shop

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.response.shop.ShopCategory

/**
 * layoutResId is fixed at construction; until set, the variable ids stay 0, lifecycleOwner and
 * diffCallback stay null and both arrays stay empty.
 */
public class ShopCategoryBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<ShopCategory> {

    private var lifecycleOwner: LifecycleOwner? = null

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val extras: SparseArray<Any> = SparseArray()

    private var handler: (ShopCategory) -> Boolean = AlwaysTruePredicate

    /**
     * Keyed by view id, where View.NO_ID stands for the row's root view.
     */
    private val clickListeners: SparseArray<(View, ShopCategory) -> Unit> = SparseArray()

    private var bindingCallback: (ViewDataBinding, ShopCategory, Int, Int) -> Unit = NoOpItemAction

    /**
     * SparseArray.put replaces any value under the same key, so the last extra per key wins, as
     * does the last click listener per view id.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ShopCategory> = apply {
        extras.put(key, value)
    }

    override fun setHandler(handler: (ShopCategory) -> Boolean):
        ItemBinding.Builder<ShopCategory> = apply {
        this.handler = handler
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ShopCategory> = apply {
        itemCountVariableId = id
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<ShopCategory> = apply {
        itemVariableId = id
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ShopCategory> =
        apply {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun setOnItemClickListener(viewId: Int,
        onClick: (View, ShopCategory) -> Unit): ItemBinding.Builder<ShopCategory> = apply {
        clickListeners.put(viewId, onClick)
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<ShopCategory> = apply {
        positionVariableId = id
    }

    override fun build(): ItemBinding<ShopCategory> {
        val builder = this
        // The object keeps its own copies of the ids and layout and clones of both SparseArrays;
        // SparseArray.clone copies only the arrays, so the listener and extra objects themselves
        // are shared with the builder.
        return object : ItemBinding<ShopCategory> {
            private val clickListeners: SparseArray<(View, ShopCategory) -> Unit> =
                builder.clickListeners.clone()

            override val itemVariableId: Int = builder.itemVariableId

            override val positionVariableId: Int = builder.positionVariableId

            override val itemCountVariableId: Int = builder.itemCountVariableId

            override val layoutResId: Int = builder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = builder.lifecycleOwner

            override val extras: SparseArray<Any> = builder.extras.clone()

            private val handler: (ShopCategory) -> Boolean = builder.handler

            override val diffCallback: DiffUtil.ItemCallback<*>? = builder.diffCallback

            /**
             * Items of any other type are rejected before the predicate runs, so the predicate
             * only ever receives a ShopCategory.
             */
            override fun canHandle(item: Any?): Boolean = item is ShopCategory && handler(item)

            @JvmName("diffCallbackOf") fun getDiffCallback(): DiffUtil.ItemCallback<*>? = diffCallback

            @JvmName("extrasOf") fun getExtras(): SparseArray<Any> = extras

            @JvmName("itemCountVariableIdOf") fun getItemCountVariableId(): Int = itemCountVariableId

            @JvmName("itemVariableIdOf") fun getItemVariableId(): Int = itemVariableId

            @JvmName("layoutResIdOf") fun getLayoutResId(): Int = layoutResId

            @JvmName("lifecycleOwnerOf") fun getLifecycleOwner(): LifecycleOwner? = lifecycleOwner

            @JvmName("positionVariableIdOf") fun getPositionVariableId(): Int = positionVariableId

            /**
             * The callback is looked up on the builder at every call, not copied at build time; an
             * item that is not a ShopCategory throws ClassCastException at the cast.
             */
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ): Unit = builder.bindingCallback(binding, item as ShopCategory, position, itemCount)

            /**
             * setOnClickListener replaces any listener the target already had, and clicks report
             * the item given to the latest call for that view.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId: Int,
                    listener: (View, ShopCategory) -> Unit ->
                    // View.NO_ID binds the listener to the item's root view
                    val target: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                                    target.setOnClickListener { v: View ->
                        listener(v, item as ShopCategory)
                                    }
                }
            }
        }
    }
}
