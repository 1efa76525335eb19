/*
 * Builds an ItemBinding for String items from settings gathered through chained setters. build()
 * snapshots the layout, variable ids, lifecycle owner, predicate and cloned extras and click
 * listeners. The returned binding claims only String items that pass the predicate, and wires each
 * registered click listener to its view when asked.
 */
package app.binding2

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class StringItemBuilder(@LayoutRes private val layoutResId: Int) :
    ItemBinding.Builder<String> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId: Int = 0
    private var itemVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<Any>? = null
    private val mExtras = SparseArray<Any?>()
    /**
     * Accepts every String by default, leaving canHandle as a pure type check.
     */
    private var itemHandler: Function1<String, Boolean> = AlwaysTruePredicate
    private val mClickListeners = SparseArray<Function2<View, String, Unit>>()
    /**
     * Defaults to a no-op; it is read through the builder on each bind rather than copied at
     * build().
     */
    private var bindingAction: Function4<ViewDataBinding, String, Int, Int, Unit> =
        NoOpItemAction

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<String> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<String> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(
        bindingVarId: Int,
        extra: Any?
    ): ItemBinding.Builder<String> {
        mExtras.put(bindingVarId, extra)
        return this
    }

    override fun setHandler(handler: Function1<String, Boolean>): ItemBinding.Builder<String> {
        this.itemHandler = handler
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: Function2<View, String, Unit>
    ): ItemBinding.Builder<String> {
        mClickListeners.put(viewId, onClick)
        return this
    }

    /**
     * Each call returns an independent binding, so the builder can be changed and built again
     * without touching earlier results.
     */
    override fun build(): ItemBinding<String> {
        return object : ItemBinding<String> {

            override val layoutResId: Int = this@StringItemBuilder.layoutResId
            override val itemVariableId: Int = this@StringItemBuilder.itemVariableId
            override val itemCountVariableId: Int = this@StringItemBuilder.itemCountVariableId
            override val positionVariableId: Int = this@StringItemBuilder.positionVariableId
            override val lifecycleOwner = this@StringItemBuilder.lifecycleOwner
            /**
             * A shallow clone: the map is new, but the extra objects it holds are shared with the
             * builder.
             */
            override val extras = this@StringItemBuilder.mExtras.clone()

            private val itemHandler = this@StringItemBuilder.itemHandler
            private val clickListeners = this@StringItemBuilder.mClickListeners.clone()
            override val diffCallback = this@StringItemBuilder.diffCallback

            /**
             * Null and non-String items are refused before the predicate is consulted.
             */
            override fun canHandle(item: Any?): Boolean {
                return item is String && itemHandler.invoke(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws for a non-String item, so callers must check canHandle first.
                this@StringItemBuilder.bindingAction(binding, item as String, position, itemCount)
            }

            /**
             * View.NO_ID targets the row root; any other id must exist in the row layout, and each
             * pass replaces that view's previous listener.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until clickListeners.size()) {
                    val viewId = clickListeners.keyAt(i)
                    val clickListener = clickListeners.valueAt(i)
                    (if (viewId == View.NO_ID) view else view.findViewById<View>(viewId))
                        .setOnClickListener(StringClickListener(clickListener, item))
                }
            }

        }
    }

    /**
     * Holds the item given at setup time and casts it to String when tapped.
     */
    class StringClickListener(
        private val listener: Function2<View, String, Unit>,
        private val item: Any?
    ) :
        View.OnClickListener {

        override fun onClick(view: View) {
            listener.invoke(view, item as String)
        }

    }

}
