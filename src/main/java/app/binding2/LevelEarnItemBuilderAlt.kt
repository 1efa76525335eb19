/*
 * Gathers the settings for a LevelEarnInfoItem row type: its layout, binding variable ids, extras,
 * click callbacks per view id, a lifecycle owner and a predicate. Setters store a value and return
 * the builder for chaining. build() freezes the current values into an ItemBinding. That binding
 * answers canHandle for an item, binds it, and sets click listeners that wrap each callback in a
 * LevelEarnItemClickListenerAlt holding the item.
 */
package app.binding2

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.viewmodel2.LevelEarnInfoItem

class LevelEarnItemBuilderAlt(layoutResId : Int): ItemBinding.Builder<LevelEarnInfoItem> {

    /**
     * Applied in canHandle only after the item passed the type check; it is captured when build()
     * runs.
     */
    private var handler: (LevelEarnInfoItem) -> Boolean = AlwaysTruePredicate
    private var bindingAction: (ViewDataBinding, LevelEarnInfoItem, Int, Int) -> Unit = NoOpItemAction
    private val clickListeners = SparseArray<(View, LevelEarnInfoItem) -> Unit>()
    private val extras = SparseArray<Any?>()

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val layoutResId: Int
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        this.layoutResId = layoutResId
    }

    override fun setHandler(handler: (LevelEarnInfoItem) -> Boolean): ItemBinding.Builder<LevelEarnInfoItem> {
        this.handler = handler
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<LevelEarnInfoItem> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun putExtra(
        variableId: Int,
        value: Any?
    ): ItemBinding.Builder<LevelEarnInfoItem> {
        // Putting the same variable id twice keeps only the later value, since SparseArray.put
        // overwrites.
        extras.put(variableId, value)
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, LevelEarnInfoItem) -> Unit
    ): ItemBinding.Builder<LevelEarnInfoItem> {
        // Registering the same view id again overwrites the earlier callback.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<LevelEarnInfoItem> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<LevelEarnInfoItem> {

        return object : ItemBinding<LevelEarnInfoItem> {

            override val layoutResId = this@LevelEarnItemBuilderAlt.layoutResId
            override val lifecycleOwner = this@LevelEarnItemBuilderAlt.lifecycleOwner
            /**
             * Shallow copies: later builder changes to extras or listeners leave this binding
             * unchanged, but the values themselves are the same objects.
             */
            override val extras = this@LevelEarnItemBuilderAlt.extras.clone()
            private val clickListeners = this@LevelEarnItemBuilderAlt.clickListeners.clone()
            override val diffCallback = this@LevelEarnItemBuilderAlt.diffCallback
            override val itemVariableId = this@LevelEarnItemBuilderAlt.itemVariableId
            override val itemCountVariableId = this@LevelEarnItemBuilderAlt.itemCountVariableId
            override val positionVariableId = this@LevelEarnItemBuilderAlt.positionVariableId
            private val handler = this@LevelEarnItemBuilderAlt.handler

            override fun canHandle(item: Any?): Boolean {
                // A null item is rejected by the is check before the predicate runs.
                return item is LevelEarnInfoItem && handler(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                size: Int
            ) {
                // Casts without checking, so an item that canHandle would reject causes a
                // ClassCastException here.
                this@LevelEarnItemBuilderAlt.bindingAction(binding, item as LevelEarnInfoItem, position, size)
            }

            override fun setupClickListeners(
                view: View,
                item: Any?
            ) {
                // Keys are visited in ascending order. A fresh listener per call binds the row to
                // the current item, which matters when a row view is reused.
                for (i in 0 until this.clickListeners.size()) {
                    val viewId = this.clickListeners.keyAt(i)
                    val clickListener = this.clickListeners.valueAt(i)
                    // -1 stands for the item's root view
                    val target = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    // Any id other than View.NO_ID must exist inside the row, because the lookup
                    // result is used without a check.
                    target.setOnClickListener(LevelEarnItemClickListenerAlt(clickListener, item))
                }
            }
        }
    }
}
