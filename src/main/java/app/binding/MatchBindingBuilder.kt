/*
 * Collects the settings for showing Match items in a data-bound list row, and build freezes them
 * into an ItemBinding. Each setter stores its value in a builder field and returns the builder, so
 * calls can be chained. build copies those fields into an anonymous object, so setter calls made
 * afterwards do not change a binding that already exists. onBindViewBinding and
 * setupClickListeners cast their item to Match, so they should only receive items for which
 * canHandle returned true.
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

class MatchBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Match> {

    /**
     * Keyed by view id, and put replaces any existing entry, so each id holds at most one
     * listener. View.NO_ID stands for the row's root view.
     */
    private val clickListeners = SparseArray<(View, Match) -> Unit>()
    /**
     * Arbitrary values keyed by int, copied into each built binding and exposed there as extras.
     */
    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemCountVariableId = 0
    private var itemVariableId = 0
    private var positionVariableId = 0

    /**
     * Extra filter that canHandle applies after the type check. It defaults to AlwaysTruePredicate
     * until setHandler replaces it.
     */
    private var handler: (Match) -> Boolean = AlwaysTruePredicate
    private var bindListener: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build() = object : ItemBinding<Match> {

        // This is a shallow clone: later setOnItemClickListener calls on the builder leave this
        // binding's map alone, but the lambdas themselves are shared.
        private val clickListeners = this@MatchBindingBuilder.clickListeners.clone()
        override val itemVariableId: Int = this@MatchBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@MatchBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@MatchBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@MatchBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@MatchBindingBuilder.lifecycleOwner
        // This is a shallow clone as well, so later putExtra calls do not reach this binding, but
        // mutable extra values are shared.
        override val extras: SparseArray<Any?> = this@MatchBindingBuilder.extras.clone()
        private val handler = this@MatchBindingBuilder.handler
        private val bindListener = this@MatchBindingBuilder.bindListener
        override val diffCallback = this@MatchBindingBuilder.diffCallback

        // A null or non-Match item returns false without calling handler; for example,
        // canHandle(null) is false.
        override fun canHandle(item: Any?) = item is Match && handler(item)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The cast throws if item is not a Match.
            bindListener(binding, item as Match, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            val n = clickListeners.size()
            for (i in 0 until n) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // NO_ID puts the listener on the item's root view
                val view = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                // The cast happens only when the view is clicked, and the listener receives the
                // clicked view rather than the root.
                view.setOnClickListener { listener(it, item as Match) }
            }
        }
    }

    /**
     * Putting the same key twice keeps the second value, and only bindings built after this call
     * see it.
     */
    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Match) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

    /**
     * Registering twice for one viewId keeps only the later listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Match) -> Unit) = apply {
        clickListeners.put(viewId, onClick)
    }

    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }

}
