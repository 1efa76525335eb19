/*
 * Collects settings for TeamsViewModel.PlayerOrderPairList rows through chained setters, each of
 * which mutates the builder and returns it. build turns those settings into an ItemBinding. At
 * build time the binding copies the extras and click-listener arrays and captures the current ids,
 * lifecycle owner, handler and diff callback. Setter calls made after build therefore only reach
 * bindings built later, though the values inside the copied arrays stay shared.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import app.viewmodel2.TeamsViewModel

class TopPlayersAdapterBuilder(
    @LayoutRes private val layoutResId: Int
) : ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
    override fun build(): ItemBinding<TeamsViewModel.PlayerOrderPairList> =
        object : ItemBinding<TeamsViewModel.PlayerOrderPairList> {
            // Cloned so listeners registered on the builder after build do not leak into this
            // binding.
            private val clickListeners: SparseArray<(View, TeamsViewModel.PlayerOrderPairList) -> Unit> =
                mClickListeners.clone()
            override val itemVariableId = this@TopPlayersAdapterBuilder.itemVariableId
            override val positionVariableId = this@TopPlayersAdapterBuilder.positionVariableId
            override val itemCountVariableId = this@TopPlayersAdapterBuilder.itemCountVariableId
            override val layoutResId = this@TopPlayersAdapterBuilder.layoutResId
            override val lifecycleOwner = this@TopPlayersAdapterBuilder.lifecycleOwner
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler = this@TopPlayersAdapterBuilder.handler
            override val diffCallback = this@TopPlayersAdapterBuilder.diffCallback

            // Needs both the type check and the handler predicate; the handler is
            // AlwaysTruePredicate unless setHandler replaced it.
            override fun canHandle(item: Any?): Boolean =
                item is TeamsViewModel.PlayerOrderPairList && handler(item)

            // The cast throws ClassCastException unless item is a PlayerOrderPairList, which is
            // what canHandle checks.
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindAction(binding, item as TeamsViewModel.PlayerOrderPairList, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Walks the SparseArray by index, because keyAt and valueAt give each view id with
                // its listener.
                for (index in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(index)
                    val onClick = clickListeners.valueAt(index)
                    // A key of -1 targets the item's root view.
                    val target: View = if (key == View.NO_ID) view else view.findViewById(key)
                    // Each click receives the clicked view and the item bound to this row.
                    target.setOnClickListener { onClick(it, item as TeamsViewModel.PlayerOrderPairList) }
                }
            }
        }

    /**
     * Stays null if setLifecycleOwner is never called.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        // SparseArray.put replaces an existing value, so repeating a key keeps only the last
        // extra.
        mExtras.put(key, value)
        return this
    }

    override fun setHandler(handler: (TeamsViewModel.PlayerOrderPairList) -> Boolean): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        this.handler = handler
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, TeamsViewModel.PlayerOrderPairList) -> Unit): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        // Registering the same viewId twice keeps only the last listener; View.NO_ID targets the
        // row's root view.
        mClickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        this.positionVariableId = positionVariableId
        return this
    }

    private var handler: (TeamsViewModel.PlayerOrderPairList) -> Boolean = AlwaysTruePredicate

    private var bindAction: (ViewDataBinding, TeamsViewModel.PlayerOrderPairList, Int, Int) -> Unit = NoOpItemAction
    private val mExtras: SparseArray<Any> = SparseArray()
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    /**
     * Stays null unless something assigns it, and build passes it on unchanged.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val mClickListeners: SparseArray<(View, TeamsViewModel.PlayerOrderPairList) -> Unit> =
        SparseArray()

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TeamsViewModel.PlayerOrderPairList> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }
}
