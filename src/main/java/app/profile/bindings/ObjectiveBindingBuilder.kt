/*
 * Collects the settings for showing Objective items in a data-bound list and freezes them into an
 * ItemBinding when build is called. Each setter stores its value in a builder field and returns
 * the builder, so calls can be chained. build copies those fields into an anonymous ItemBinding,
 * so setter calls made afterwards do not reach bindings already built. A built binding accepts
 * only Objective items that pass the handler, attaches the registered click listeners to views
 * inside each item, and hands binding work to the stored bindingAction.
 */
package app.profile.bindings

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.gwen.model.Objective

class ObjectiveBindingBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<Objective> {

    /**
     * Putting the same key twice keeps only the last value.
     */
    private val extras: SparseArray<Any?> = SparseArray()
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Objective> = apply {
        extras.put(key, value)
    }

    /**
     * The default accepts every Objective, so canHandle then depends only on the type check.
     */
    private var handler: (Objective) -> Boolean = { true }
    override fun setHandler(
        handler: (Objective) -> Boolean
    ): ItemBinding.Builder<Objective> = apply {
        this.handler = handler
    }

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Keyed by view id, so registering the same id again replaces the earlier listener for that
     * view.
     */
    private val clickListeners: SparseArray<(View, Objective) -> Unit> = SparseArray()
    override fun setOnItemClickListener(
        id: Int,
        onClick: (View, Objective) -> Unit
    ): ItemBinding.Builder<Objective> = apply {
        clickListeners.put(id, onClick)
    }

    /**
     * Like the position and item-count ids below, this stays 0 until its setter is called.
     */
    private var itemVariableId: Int = 0
    override fun setItemVariableId(
        id: Int
    ): ItemBinding.Builder<Objective> = apply {
        itemVariableId = id
    }

    private var positionVariableId: Int = 0
    override fun setPositionVariableId(
        id: Int
    ): ItemBinding.Builder<Objective> = apply {
        positionVariableId = id
    }

    private var itemCountVariableId: Int = 0
    override fun setItemCountVariableId(
        id: Int
    ): ItemBinding.Builder<Objective> = apply {
        itemCountVariableId = id
    }

    private var lifecycleOwner: LifecycleOwner? = null
    override fun setLifecycleOwner(
        owner: LifecycleOwner?
    ): ItemBinding.Builder<Objective> = apply {
        lifecycleOwner = owner
    }

    private var bindingAction: (
        ViewDataBinding,
        Objective,
        Int,
        Int
    ) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<Objective> {
        return object : ItemBinding<Objective> {
            /**
             * Cloned so that extras added to the builder after build do not appear here. The clone
             * is shallow, so the stored values themselves are shared.
             */
            override val extras: SparseArray<Any?> = this@ObjectiveBindingBuilder.extras.clone()

            private val handler: (Objective) -> Boolean = this@ObjectiveBindingBuilder.handler
            /**
             * Null and non-Objective items are rejected before the handler runs, so the handler
             * only ever receives an Objective.
             */
            override fun canHandle(item: Any?): Boolean = item is Objective && handler(item)

            override val diffCallback: DiffUtil.ItemCallback<*>? =
                this@ObjectiveBindingBuilder.diffCallback

            private val clickListeners: SparseArray<(View, Objective) -> Unit> =
                this@ObjectiveBindingBuilder.clickListeners.clone()

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(index)
                    val onClick = clickListeners.valueAt(index)
                    // A key of View.NO_ID attaches the listener to the item's root view.
                    val targetView = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // Each listener captures the item passed in here. This must run again whenever
                    // the view is bound to a different item, or clicks will report the old one.
                    targetView.setOnClickListener(
                        ObjectiveClickListener(onClick, item)
                    )
                }
            }

            override val itemVariableId: Int = this@ObjectiveBindingBuilder.itemVariableId

            override val positionVariableId: Int = this@ObjectiveBindingBuilder.positionVariableId

            override val itemCountVariableId: Int = this@ObjectiveBindingBuilder.itemCountVariableId

            override val layoutResId: Int = this@ObjectiveBindingBuilder.layoutResId

            override val lifecycleOwner: LifecycleOwner? = this@ObjectiveBindingBuilder.lifecycleOwner

            private val bindingAction: (
                ViewDataBinding,
                Objective,
                Int,
                Int
            ) -> Unit = this@ObjectiveBindingBuilder.bindingAction

            /**
             * The cast throws on null or non-Objective items, so only items that canHandle
             * accepted may be bound.
             */
            override fun onBindViewBinding(
                viewDataBinding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) = bindingAction(viewDataBinding, item as Objective, position, itemCount)
        }
    }
}
