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
import app.viewmodel2.TeamTabViewModel

/**
 * Chained setters collect the settings, and build() takes a snapshot of them.
 */
class TopPlayersAdapterBuilder(
    @LayoutRes private val layoutResId: Int
) : ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
    override fun build(): ItemBinding<TeamTabViewModel.TopByPlayerList> =
        object : ItemBinding<TeamTabViewModel.TopByPlayerList> {
            // The arrays are cloned, so calls on the builder after build() do not change bindings
            // that were already built. The cloned entries themselves are shared.
            private val clickListeners: SparseArray<(View, TeamTabViewModel.TopByPlayerList) -> Unit> =
                mClickListeners.clone()
            override val itemVariableId = this@TopPlayersAdapterBuilder.itemVariableId
            override val positionVariableId = this@TopPlayersAdapterBuilder.positionVariableId
            override val itemCountVariableId = this@TopPlayersAdapterBuilder.itemCountVariableId
            override val layoutResId = this@TopPlayersAdapterBuilder.layoutResId
            override val lifecycleOwner = this@TopPlayersAdapterBuilder.lifecycleOwner
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler = this@TopPlayersAdapterBuilder.handler
            override val diffCallback = this@TopPlayersAdapterBuilder.diffCallback

            // The type check comes first, so the handler only ever gets a TopByPlayerList. The
            // default predicate accepts every one.
            override fun canHandle(item: Any?): Boolean =
                item is TeamTabViewModel.TopByPlayerList && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The unchecked cast throws ClassCastException unless canHandle returned true for
                // this item.
                bindAction(binding, item as TeamTabViewModel.TopByPlayerList, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Every registered view id must exist in the layout, or findViewById returns null
                // for the non-null target.
                for (index in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(index)
                    val onClick = clickListeners.valueAt(index)
                    // A key of -1 targets the item's root view.
                    val target: View = if (key == -1) view else view.findViewById(key)
                    // The listener keeps the item passed here, so it must be set up again whenever
                    // the view is bound to another item.
                    target.setOnClickListener { onClick(it, item as TeamTabViewModel.TopByPlayerList) }
                }
            }
        }

    private var lifecycleOwner: LifecycleOwner? = null

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        mExtras.put(key, value)
        return this
    }

    override fun setHandler(handler: (TeamTabViewModel.TopByPlayerList) -> Boolean): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        this.handler = handler
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, TeamTabViewModel.TopByPlayerList) -> Unit): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        // Registering a listener for the same view id replaces the earlier one.
        mClickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        this.positionVariableId = positionVariableId
        return this
    }

    private var handler: (TeamTabViewModel.TopByPlayerList) -> Boolean = AlwaysTruePredicate

    private var bindAction: (ViewDataBinding, TeamTabViewModel.TopByPlayerList, Int, Int) -> Unit = NoOpItemAction
    /**
     * Putting an extra under an existing key overwrites the old value.
     */
    private val mExtras: SparseArray<Any> = SparseArray()
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val mClickListeners: SparseArray<(View, TeamTabViewModel.TopByPlayerList) -> Unit> =
        SparseArray()

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TeamTabViewModel.TopByPlayerList> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }
}
