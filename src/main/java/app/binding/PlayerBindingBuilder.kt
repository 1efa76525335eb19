/*
 * Configures how items that pair a PlayersOrder with a Player are bound to one list row layout,
 * then produces an ItemBinding from that configuration. Unlike a plain entity builder, it also
 * accepts a binder and a diff callback. build() captures the handler, variable ids, lifecycle
 * owner, layout and diff callback by value and clones the extras and listener arrays. The binder
 * is read from the builder each time a row binds. The resulting binding filters items through
 * canHandle, wires click listeners per row, and forwards each bind to the binder together with
 * position and item count.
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
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayerBindingBuilder(private val layoutResId: Int): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
    private val extras = SparseArray<Any?>()
    /**
     * View id to click action; a repeated id overwrites the earlier action, and View.NO_ID stands
     * for the row's root view.
     */
    private val clickListeners = SparseArray<(View, Pair<PlayersOrder, Player>) -> Unit>()
    private var handler: ((Pair<PlayersOrder, Player>) -> Boolean) = AlwaysTruePredicate

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null

    private var binder: Function4<ViewDataBinding, Pair<PlayersOrder, Player>, Int, Int, Unit> = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Not an override, so callers need the concrete builder type to reach it. The built binding
     * reads binder on every bind, so a call made even after build() changes what existing bindings
     * run.
     */
    fun setBinder(binder: Function4<ViewDataBinding, Pair<PlayersOrder, Player>, Int, Int, Unit>): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.binder = binder
        return this
    }

    /**
     * Copied when build() runs, so it must be set first: a binding built before this call keeps
     * the earlier callback.
     */
    override fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<*>?): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.diffCallback = diffCallback
        return this
    }

    override fun build(): ItemBinding<Pair<PlayersOrder, Player>> = object: ItemBinding<Pair<PlayersOrder, Player>> {
        private val clickListeners = this@PlayerBindingBuilder.clickListeners.clone()
        private val handler = this@PlayerBindingBuilder.handler

        override val itemVariableId = this@PlayerBindingBuilder.itemVariableId
        override val positionVariableId = this@PlayerBindingBuilder.positionVariableId
        override val itemCountVariableId = this@PlayerBindingBuilder.itemCountVariableId
        override val layoutResId = this@PlayerBindingBuilder.layoutResId
        override val lifecycleOwner = this@PlayerBindingBuilder.lifecycleOwner
        override val extras: SparseArray<Any?> = this@PlayerBindingBuilder.extras.clone()
        override val diffCallback = this@PlayerBindingBuilder.diffCallback

        // Registers one listener per stored id, going from the lowest id to the highest, and each
        // lambda keeps the item passed here. When the same row view is rebound to another pair,
        // this must run again or clicks keep reporting the old pair. An id that is not present
        // under the view gives a null from findViewById, which the non-null View declaration
        // rejects with an exception.
        override fun setupClickListeners(view: View, item: Any?) {
            val size = clickListeners.size()
            var i = 0
            while (i < size) {
                val key = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)
                // A key of -1 targets the item's root view
                val v: View = if (key == View.NO_ID) view else view.findViewById(key)
                v.setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    listener(it, (item as Pair<PlayersOrder, Player>))
                }
                i++
            }
        }

        // Only the Pair class is tested, and the cast to Pair<PlayersOrder, Player> is unchecked,
        // so any Pair reaches the handler whatever its component types. The handler is where
        // components are actually used.
        override fun canHandle(item: Any?) = item is Pair<*, *> && handler(@Suppress("UNCHECKED_CAST") (item as Pair<PlayersOrder, Player>))

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // Item, position and item count go to the binder held by the builder at this moment.
            return binder.invoke(binding, @Suppress("UNCHECKED_CAST") (item as Pair<PlayersOrder, Player>), position, itemCount)
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (Pair<PlayersOrder, Player>) -> Boolean): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, Pair<PlayersOrder, Player>) -> Unit): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Pair<PlayersOrder, Player>> {
        this.positionVariableId = positionVariableId
        return this
    }
}
