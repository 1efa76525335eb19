/*
 * Turns settings for a Match item layout into an ItemBinding. The setters return the builder for
 * chaining, and build() takes a snapshot: ids, layout, lifecycle owner and handler are copied, and
 * extras and clickListeners are cloned. Edits to the builder after build() therefore miss the
 * binding, except bindingHandler, which is looked up on the builder at each bind. Click listeners
 * are wrapped in MatchClickListener.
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

class MatchBindingBuilder2(@JvmField val layoutResId: Int) : ItemBinding.Builder<Match> {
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
     * Set by assigning the field, as no interface setter exists; called with binding, match,
     * position and item count.
     */
    @JvmField var bindingHandler :(ViewDataBinding,Match,Int,Int) -> Unit = NoOpItemAction

    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (Match) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { this.itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { this.itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    /**
     * Putting an existing view id replaces its listener, so each id has at most one.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Match) -> Unit) =
        apply { clickListeners.put(viewId, onClick) }

    override fun setPositionVariableId(id: Int) = apply { this.positionVariableId = id }

    override fun build() = object :
        ItemBinding<Match> {
        override val diffCallback = this@MatchBindingBuilder2.diffCallback

        // Cloned, so later builder registrations leave this binding's click setup unchanged.
        private val clickListeners = this@MatchBindingBuilder2.clickListeners.clone()

        override val itemVariableId = this@MatchBindingBuilder2.itemVariableId
        override val positionVariableId = this@MatchBindingBuilder2.positionVariableId
        override val itemCountVariableId = this@MatchBindingBuilder2.itemCountVariableId
        override val layoutResId = this@MatchBindingBuilder2.layoutResId
        override val lifecycleOwner = this@MatchBindingBuilder2.lifecycleOwner
        override val extras: SparseArray<Any> = this@MatchBindingBuilder2.extras.clone()
        private val handler = this@MatchBindingBuilder2.handler

        // Only a Match reaches handler; null or any other type fails the type check and gives
        // false.
        override fun canHandle(item: Any?) = item is Match && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, size:Int) {
            // The cast requires a non-null Match, which holds whenever canHandle returned true.
            bindingHandler.invoke(binding,item as Match,position,size)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Keys are visited in ascending order, so an entry for NO_ID (-1) comes before
            // positive ids.
            for (i in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)

                // A view id of -1 stands for the item's root view
                with(if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)) {
                    // A registered id missing from the item view makes findViewById return null.
                    setOnClickListener(MatchClickListener(listener,item))
                }
            }
        }
    }
}
