/*
 * Produces an ItemBinding for a Match list layout from chained settings. Each setter returns the
 * builder; build() copies the ids, layout, lifecycle owner and handler and clones extras and
 * clickListeners. The built binding is thus unaffected by later builder changes, apart from
 * bindingHandler, which it reads from the builder on every bind. Registered click actions are
 * attached through MatchListClickListener.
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

class MatchListBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<Match> {
    @JvmField val extras = SparseArray<Any>()
    @JvmField val clickListeners = SparseArray<(View, Match) -> Unit>()
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId = 0
    @JvmField var positionVariableId = 0
    @JvmField var itemCountVariableId = 0
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null
    @JvmField var handler: (Match) -> Boolean = AlwaysTruePredicate
    /**
     * Assigned directly since no interface setter exists; receives the binding, the match, its
     * position and the list size.
     */
    @JvmField var bindingHandler :(ViewDataBinding,Match,Int,Int) -> Unit = NoOpItemAction

    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Match) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { this.itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { this.itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    /**
     * One listener per view id: a second put with the same id overwrites the first.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Match) -> Unit) =
        apply { clickListeners.put(viewId, onClick) }

    override fun setPositionVariableId(id: Int) = apply { this.positionVariableId = id }

    override fun build() = object :
        ItemBinding<Match> {
        override val diffCallback = this@MatchListBindingBuilder.diffCallback

        // A clone, so listeners added to the builder afterwards do not affect this binding.
        private val clickListeners = this@MatchListBindingBuilder.clickListeners.clone()

        override val itemVariableId = this@MatchListBindingBuilder.itemVariableId
        override val positionVariableId = this@MatchListBindingBuilder.positionVariableId
        override val itemCountVariableId = this@MatchListBindingBuilder.itemCountVariableId
        override val layoutResId = this@MatchListBindingBuilder.layoutResId
        override val lifecycleOwner = this@MatchListBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@MatchListBindingBuilder.extras.clone()
        private val handler = this@MatchListBindingBuilder.handler

        // Null or a non-Match fails the type check, so handler is only called with a Match.
        override fun canHandle(item: Any?) = item is Match && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, size:Int) {
            // Needs a non-null Match here, which a prior true canHandle guarantees.
            bindingHandler.invoke(binding,item as Match,position,size)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Iteration follows ascending keys, so NO_ID (-1) is set up first.
            for (i in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)

                // A view id of -1 stands for the item's root view
                with(if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)) {
                    // Every registered id must be present in the item view, as findViewById
                    // returns null otherwise.
                    setOnClickListener(MatchListClickListener(listener,item))
                }
            }
        }
    }
}
