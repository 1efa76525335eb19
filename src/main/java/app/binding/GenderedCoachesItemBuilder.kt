/*
 * Collects, through chained setters, the layout, data-binding variable ids, per-view click
 * listeners, extras, an acceptance predicate and a lifecycle owner for GenderedCoaches rows, and
 * build() freezes them into an ItemBinding. The built binding accepts an item only when it is a
 * GenderedCoaches and the predicate returns true. It binds through bindHandler and wires each
 * stored click listener onto its view when setupClickListeners is called.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.GenderedCoaches

class GenderedCoachesItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<GenderedCoaches> {
    /**
     * Keyed by view id; View.NO_ID stands for the row's root view.
     */
    private val mClickListeners = SparseArray<(View, GenderedCoaches) -> Unit>()
    private val mExtras = SparseArray<Any?>()
    private var handler: (GenderedCoaches) -> Boolean = AlwaysTruePredicate
    private var itemVariableId = 0
    var bindHandler: (ViewDataBinding, GenderedCoaches, Int, Int) -> Unit = NoOpItemAction
    private var itemCountVariableId = 0
    private var positionVariableId = 0
    var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Copies every setting into locals and clones both SparseArrays, so later calls on this
     * builder do not change bindings already built; bindHandler is the exception, as it is read
     * from the builder on every bind.
     */
    override fun build(): ItemBinding<GenderedCoaches> {
        val clickListenersClone = mClickListeners.clone()
        val itemVariableId = itemVariableId
        val positionVariableId = positionVariableId
        val itemCountVariableId = itemCountVariableId
        val layoutResId = layoutResId
        val lifecycleOwner = lifecycleOwner
        val extraClone = mExtras.clone()
        val handler = handler
        val diffCallback = diffCallback

        return object : ItemBinding<GenderedCoaches> {
            override val diffCallback: DiffUtil.ItemCallback<*>? = diffCallback

            override val extras: SparseArray<Any?> = extraClone

            override val itemCountVariableId = itemCountVariableId

            override val itemVariableId = itemVariableId

            override val layoutResId = layoutResId

            override val lifecycleOwner = lifecycleOwner

            override val positionVariableId = positionVariableId

            override fun canHandle(item: Any?) = item is GenderedCoaches && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindHandler(binding, item as GenderedCoaches, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListenersClone.size()) {
                    val key = clickListenersClone.keyAt(index)
                    // Each listener gets its own GenderedCoachesClickListener holding the item; a
                    // key other than NO_ID must name a view inside the row, since the found view
                    // is used directly.
                    clickListenersClone.valueAt(index).also {
                        (if (key == View.NO_ID) view else view.findViewById<View>(key)).setOnClickListener(GenderedCoachesClickListener(it,
                            item
                        ))
                    }
                }
            }
        }
    }

    /**
     * A second extra under the same key replaces the first.
     */
    override fun putExtra(key: Int,value: Any?) = apply {
        mExtras.put(key, value)
    }
    override fun setHandler(handler: (item: GenderedCoaches) -> Boolean) = apply {
        this.handler = handler
    }
    override fun setItemCountVariableId(itemCountVariableId: Int) = apply {
        this.itemCountVariableId = itemCountVariableId
    }
    override fun setItemVariableId(itemVariableId: Int) = apply {
        this.itemVariableId = itemVariableId
    }
    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply {
        lifecycleOwner = owner
    }
    /**
     * Putting a second listener for the same viewId replaces the first.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (view: View, item: GenderedCoaches) -> Unit) = apply {
         mClickListeners.put(viewId, onClick)
    }
    override fun setPositionVariableId(positionVariableId: Int) = apply {
        this.positionVariableId = positionVariableId
    }
}
