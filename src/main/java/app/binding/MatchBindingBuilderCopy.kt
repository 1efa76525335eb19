/*
 * Holds the same builder logic as MatchBindingBuilder for Match rows: chained setters fill fields,
 * and build snapshots them into an ItemBinding. The click-listener map and extras are cloned at
 * build time, and the handler, bind listener, ids and lifecycle owner are read at that moment, so
 * later setter calls affect only bindings built afterwards. Items reaching onBindViewBinding or
 * setupClickListeners must be Match instances, which is what canHandle checks.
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
import se.velrivik.pitch.model.entities.team.Match

class MatchBindingBuilderCopy(private val layoutResId: Int) : ItemBinding.Builder<Match> {

    /**
     * Each view id maps to one listener because put overwrites, and View.NO_ID means the row's
     * root view.
     */
    private val clickListeners = SparseArray<(View, Match) -> Unit>()
    /**
     * Int-keyed extra values that each built binding receives as its own copy.
     */
    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemCountVariableId = 0
    private var itemVariableId = 0
    private var positionVariableId = 0

    /**
     * Extra condition that canHandle checks after confirming the item is a Match. Its default is
     * AlwaysTruePredicate.
     */
    private var handler: (Match) -> Boolean = AlwaysTruePredicate
    private var bindListener: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build() = object : ItemBinding<Match> {

        // The map is copied but the lambdas in it are shared, so adding listeners to the builder
        // later does not alter this binding.
        private val clickListeners = this@MatchBindingBuilderCopy.clickListeners.clone()
        override val itemVariableId: Int = this@MatchBindingBuilderCopy.itemVariableId
        override val positionVariableId: Int = this@MatchBindingBuilderCopy.positionVariableId
        override val itemCountVariableId: Int = this@MatchBindingBuilderCopy.itemCountVariableId
        override val layoutResId: Int = this@MatchBindingBuilderCopy.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@MatchBindingBuilderCopy.lifecycleOwner
        // The map is cloned but the values in it are shared, so extras put on the builder later
        // stay out of this binding.
        override val extras: SparseArray<Any?> = this@MatchBindingBuilderCopy.extras.clone()
        private val handler = this@MatchBindingBuilderCopy.handler
        private val bindListener = this@MatchBindingBuilderCopy.bindListener
        override val diffCallback = this@MatchBindingBuilderCopy.diffCallback

        // The type check short-circuits: a null or non-Match item yields false and handler is
        // never called.
        override fun canHandle(item: Any?) = item is Match && handler(item)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // A non-Match item makes this cast throw.
            bindListener(binding, item as Match, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            val n = clickListeners.size()
            for (i in 0 until n) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // NO_ID puts the listener on the item's root view
                val view = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                // The cast runs at click time, and the listener gets the view that was actually
                // clicked.
                view.setOnClickListener { listener(it, item as Match) }
            }
        }
    }

    /**
     * A repeated key replaces the earlier value, and the change is visible only to bindings built
     * afterwards.
     */
    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Match) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

    /**
     * A second call with the same viewId replaces the first listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Match) -> Unit) = apply {
        clickListeners.put(viewId, onClick)
    }

    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }

}
