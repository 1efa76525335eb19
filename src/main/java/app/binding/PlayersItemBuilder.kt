/*
 * Gathers item-binding settings for GenderedPlayers rows through chained setters and public
 * fields, and build turns them into an ItemBinding. Most settings are copied at build time, and
 * the extras and click-listener maps are cloned, so later builder changes don't reach a built
 * binding; bindAction is the exception, read from the builder on every bind. At runtime canHandle
 * selects this binding, onBindViewBinding forwards to bindAction, and setupClickListeners wires
 * each registered listener.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.GenderedPlayers

class PlayersItemBuilder(
    @JvmField val layoutResId: Int
) : ItemBinding.Builder<GenderedPlayers> {

    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var itemVariableId: Int = 0
    @JvmField var positionVariableId: Int = 0
    @JvmField var itemCountVariableId: Int = 0
    @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null
    @JvmField val extras: SparseArray<Any> = SparseArray()
    @JvmField var handler: (GenderedPlayers) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id; registering a second listener under the same id replaces the first.
     */
    @JvmField val clickListeners: SparseArray<(View, GenderedPlayers) -> Unit> =
        SparseArray()
    /**
     * Has no setter and is assigned directly; built bindings read this field on each bind.
     */
    @JvmField var bindAction: (ViewDataBinding, GenderedPlayers, Int, Int) -> Unit =
        NoOpItemAction

    override fun build(): ItemBinding<GenderedPlayers> {
        return object : ItemBinding<GenderedPlayers> {

            /**
             * Cloned so listeners added to the builder after build are not seen by this binding.
             */
            private val clickListeners = this@PlayersItemBuilder.clickListeners.clone()

            override val lifecycleOwner = this@PlayersItemBuilder.lifecycleOwner
            override val itemVariableId = this@PlayersItemBuilder.itemVariableId
            override val positionVariableId = this@PlayersItemBuilder.positionVariableId
            override val itemCountVariableId = this@PlayersItemBuilder.itemCountVariableId
            override val layoutResId = this@PlayersItemBuilder.layoutResId
            override val extras = this@PlayersItemBuilder.extras.clone()
            override val diffCallback = this@PlayersItemBuilder.diffCallback

            private val handler = this@PlayersItemBuilder.handler

            /**
             * Returns false for null or any other type before the handler runs, so a String row,
             * for example, never reaches it.
             */
            override fun canHandle(item: Any?): Boolean =
                item is GenderedPlayers && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // Expects an item that passed canHandle; any other type makes this cast throw.
                val players = item as GenderedPlayers
                bindAction(binding, players, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    // NO_ID registers the listener on the item view itself
                    val actualView: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                    // The item is cast when the click happens, and the listener gets the view that
                    // was clicked.
                    actualView.setOnClickListener { listener(it, item as GenderedPlayers) }
                }
            }
        }
    }

    /**
     * A repeated extraId overwrites the earlier value; only bindings built afterwards carry it.
     */
    override fun putExtra(extraId: Int, extra: Any?): ItemBinding.Builder<GenderedPlayers> {
        extras.put(extraId, extra)
        return this
    }

    override fun setHandler(handler: (GenderedPlayers) -> Boolean): ItemBinding.Builder<GenderedPlayers> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<GenderedPlayers> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<GenderedPlayers> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<GenderedPlayers> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Pass View.NO_ID to target the item's root view rather than a child.
     */
    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, GenderedPlayers) -> Unit
    ): ItemBinding.Builder<GenderedPlayers> {
        clickListeners.put(viewId, onClick)
        return this
    }

    /**
     * Like every setter here, returns the builder itself so calls can chain before build.
     */
    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<GenderedPlayers> {
        positionVariableId = variableId
        return this
    }
}
