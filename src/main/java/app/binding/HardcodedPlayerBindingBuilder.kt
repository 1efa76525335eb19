/*
 * Builds the ItemBinding for a HardcodedPlayer list layout. Callers chain the setters, each of
 * which returns the builder, then call build(). build() copies the ids, layout, lifecycle owner
 * and handler, and clones extras and clickListeners, so later changes to the builder do not reach
 * a built binding. bindingHandler is the exception: the binding reads it from the builder on every
 * bind.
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
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

class HardcodedPlayerBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<HardcodedPlayer> {
    @JvmField val extras = SparseArray<Any>()
    @JvmField val clickListeners = SparseArray<(View, HardcodedPlayer) -> Unit>()
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId = 0
    @JvmField var positionVariableId = 0
    @JvmField var itemCountVariableId = 0
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null
    @JvmField var handler: (HardcodedPlayer) -> Boolean = AlwaysTruePredicate
    /**
     * The interface has no setter for this, so assign the field directly; it receives the binding,
     * the player, its position and the list size.
     */
    @JvmField var bindingHandler :(ViewDataBinding,HardcodedPlayer,Int,Int) -> Unit = NoOpItemAction

    override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }

    override fun setHandler(handler: (HardcodedPlayer) -> Boolean) = apply { this.handler = handler }

    override fun setItemCountVariableId(id: Int) = apply { this.itemCountVariableId = id }

    override fun setItemVariableId(id: Int) = apply { this.itemVariableId = id }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.lifecycleOwner = owner }

    /**
     * Keyed by view id, so registering the same id twice keeps only the later listener.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, HardcodedPlayer) -> Unit) =
        apply { clickListeners.put(viewId, onClick) }

    override fun setPositionVariableId(id: Int) = apply { this.positionVariableId = id }

    override fun build() = object :
        ItemBinding<HardcodedPlayer> {
        override val diffCallback = this@HardcodedPlayerBindingBuilder.diffCallback

        // A clone, so listeners registered on the builder after build() do not attach to this
        // binding's views.
        private val clickListeners = this@HardcodedPlayerBindingBuilder.clickListeners.clone()

        override val itemVariableId = this@HardcodedPlayerBindingBuilder.itemVariableId
        override val positionVariableId = this@HardcodedPlayerBindingBuilder.positionVariableId
        override val itemCountVariableId = this@HardcodedPlayerBindingBuilder.itemCountVariableId
        override val layoutResId = this@HardcodedPlayerBindingBuilder.layoutResId
        override val lifecycleOwner = this@HardcodedPlayerBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any> = this@HardcodedPlayerBindingBuilder.extras.clone()
        private val handler = this@HardcodedPlayerBindingBuilder.handler

        // The type check runs first, so handler only ever sees a player; null or any other type
        // gives false.
        override fun canHandle(item: Any?) = item is HardcodedPlayer && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, size:Int) {
            // The cast needs a non-null HardcodedPlayer, which a true canHandle result ensures.
            bindingHandler.invoke(binding,item as HardcodedPlayer,position,size)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // SparseArray visits keys in ascending order, so NO_ID (-1) is handled before positive
            // view ids.
            for (i in 0 until clickListeners.size()) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)

                // A view id of -1 stands for the item's root view
                with(if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)) {
                    // Each registered id must exist inside the item view, since findViewById gives
                    // null otherwise.
                    setOnClickListener(HardcodedPlayerClickListener(listener,item))
                }
            }
        }
    }
}
