/*
 * Collects, through chained setters that return the builder, what a list needs to show Type items:
 * layout, binding variable ids, lifecycle owner, extras, a predicate and click callbacks per view
 * id. build() turns these into an ItemBinding. That binding accepts only Type items the predicate
 * passes, wires a TypeClickListener onto each registered view, and forwards binding to
 * bindingAction. Values are captured when build() runs, so later setter calls leave existing
 * bindings unchanged. The one exception is bindingAction, which is looked up on the builder each
 * time an item is bound.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.Type

class TypeItemBuilder(@LayoutRes private val layoutResId: Int) : ItemBinding.Builder<Type> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Int-keyed extra values, copied into every binding that build() returns.
     */
    private val extras = SparseArray<Any?>()
    private var handler: (Type) -> Boolean = AlwaysTruePredicate
    /**
     * Holds one click callback per view id, where View.NO_ID means the callback goes on the item's
     * root view.
     */
    private val clickListeners: SparseArray<(View, Type) -> Unit> = SparseArray()
    private var bindingAction: (ViewDataBinding, Type, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Type> {
        return object : ItemBinding<Type> {

            override val itemVariableId = this@TypeItemBuilder.itemVariableId
            override val positionVariableId = this@TypeItemBuilder.positionVariableId
            override val itemCountVariableId = this@TypeItemBuilder.itemCountVariableId

            override val layoutResId = this@TypeItemBuilder.layoutResId

            override val lifecycleOwner = this@TypeItemBuilder.lifecycleOwner

            /**
             * clone copies the array but not its values, so extras added to the builder later stay
             * out of this binding.
             */
            override val extras = this@TypeItemBuilder.extras.clone()

            override val diffCallback = this@TypeItemBuilder.diffCallback

            private val clickListeners = this@TypeItemBuilder.clickListeners.clone()

            private val handler = this@TypeItemBuilder.handler

            override fun canHandle(item: Any?) = item is Type && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                variablePosition: Int,
                layoutPosition: Int
            ) {
                // Casting a non-Type item throws ClassCastException here; canHandle is what
                // filters items by type.
                bindingAction(binding, item as Type, variablePosition, layoutPosition)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    val clickedView = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    clickedView.setOnClickListener(TypeClickListener(listener, item))
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Type> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(
        handler: (Type) -> Boolean
    ): ItemBinding.Builder<Type> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Type> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Type> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Type> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, Type) -> Unit
    ): ItemBinding.Builder<Type> {
        // Putting a view id that is already present overwrites its previous callback.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Type> {
        this.positionVariableId = positionVariableId
        return this
    }
}
