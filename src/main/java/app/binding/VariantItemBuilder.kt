/*
 * Builds ItemBinding instances for ApiVariant rows from settings gathered by chained setters and
 * public fields. At build time the settings are copied, and the extras and listener maps are
 * cloned, so edits made to the builder afterwards leave existing bindings alone; only bindAction
 * is looked up on the builder each time a row binds. canHandle chooses this binding for a row,
 * onBindViewBinding passes the row to bindAction, and setupClickListeners attaches the listeners.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.ApiVariant

class VariantItemBuilder(
    @JvmField val layoutResId: Int
) : ItemBinding.Builder<ApiVariant> {

    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId: Int = 0
    @JvmField var positionVariableId: Int = 0
    @JvmField var itemCountVariableId: Int = 0
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null
    @JvmField val extras: SparseArray<Any> = SparseArray()
    @JvmField var handler: (ApiVariant) -> Boolean = AlwaysTruePredicate
    /**
     * One listener per view id; putting another under an id already present replaces it.
     */
    @JvmField val clickListeners: SparseArray<(View, ApiVariant) -> Unit> = SparseArray()
    /**
     * No setter exists, so callers assign it directly; built bindings read it on every bind.
     */
    @JvmField var bindAction: (ViewDataBinding, ApiVariant, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<ApiVariant> {
        return object : ItemBinding<ApiVariant> {
            /**
             * A clone, so listeners registered on the builder after build are not attached by this
             * binding.
             */
            private val clickListeners = this@VariantItemBuilder.clickListeners.clone()

            override val lifecycleOwner = this@VariantItemBuilder.lifecycleOwner
            override val itemVariableId = this@VariantItemBuilder.itemVariableId
            override val positionVariableId = this@VariantItemBuilder.positionVariableId
            override val itemCountVariableId = this@VariantItemBuilder.itemCountVariableId
            override val layoutResId = this@VariantItemBuilder.layoutResId
            override val extras = this@VariantItemBuilder.extras.clone()
            override val diffCallback = this@VariantItemBuilder.diffCallback

            private val handler = this@VariantItemBuilder.handler

            /**
             * A null or non-ApiVariant item returns false without running the handler.
             */
            override fun canHandle(item: Any?): Boolean =
                item is ApiVariant && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // Relies on the item having passed canHandle; another type makes the cast throw.
                val variant = item as ApiVariant
                bindAction(binding, variant, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    // NO_ID registers the listener on the item view itself
                    val actualView: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                    // The cast to ApiVariant runs at click time, and the listener receives the
                    // clicked view.
                    actualView.setOnClickListener { listener(it, item as ApiVariant) }
                }
            }
        }
    }

    /**
     * Reusing an extraId overwrites its value; only later builds include it.
     */
    override fun putExtra(extraId: Int, extra: Any?): ItemBinding.Builder<ApiVariant> {
        extras.put(extraId, extra)
        return this
    }

    override fun setHandler(handler: (ApiVariant) -> Boolean): ItemBinding.Builder<ApiVariant> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<ApiVariant> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ApiVariant> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ApiVariant> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * View.NO_ID attaches the listener to the row's root view instead of a child.
     */
    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, ApiVariant) -> Unit
    ): ItemBinding.Builder<ApiVariant> {
        clickListeners.put(viewId, onClick)
        return this
    }

    /**
     * Returns the builder, as every setter here does, so configuration chains before build.
     */
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<ApiVariant> {
        positionVariableId = variableId
        return this
    }
}
