/*
 * Builder that collects per-row data binding settings for GenderedPlayers items and turns them
 * into an ItemBinding. Each setter changes one builder field and returns the builder, so calls can
 * be chained. build() copies the variable ids, layout, lifecycle owner, handler and diff callback,
 * and clones the click-listener and extras arrays, so later builder calls leave bindings that are
 * already built unchanged. The resulting ItemBinding filters items through canHandle, binds them
 * through onBindViewBinding and attaches clicks through setupClickListeners.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.GenderedPlayers

internal class GenderedPlayersBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<GenderedPlayers> {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Extra binding values keyed by integer id; calling putExtra with a key that is already
     * present replaces the earlier value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Extra filter applied after the type check in canHandle; it starts as AlwaysTruePredicate,
     * and setHandler replaces it rather than combining with it.
     */
    private var handler: Function1<GenderedPlayers, Boolean> = AlwaysTruePredicate
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Click callbacks keyed by view id, where View.NO_ID stands for the row's root view; each id
     * holds one callback.
     */
    private val clickListeners = SparseArray<Function2<View, GenderedPlayers, Unit>>()
    private var bindingAction: Function4<ViewDataBinding, GenderedPlayers, Int, Int, Unit> = NoOpItemAction

    override fun build(): ItemBinding<GenderedPlayers> {
        return object : ItemBinding<GenderedPlayers> {

            /**
             * clone() gives the built binding its own array, so a setOnItemClickListener call made
             * after build() does not reach it; the callbacks inside the array are shared, not
             * copied.
             */
            private val clickListeners = this@GenderedPlayersBindingBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@GenderedPlayersBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@GenderedPlayersBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@GenderedPlayersBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@GenderedPlayersBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@GenderedPlayersBindingBuilder.lifecycleOwner
            override val extras = this@GenderedPlayersBindingBuilder.extras.clone()
            private val handler = this@GenderedPlayersBindingBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@GenderedPlayersBindingBuilder.diffCallback

            /**
             * A null or non-GenderedPlayers item fails the is-check before handler runs, so
             * handler only ever receives GenderedPlayers.
             */
            override fun canHandle(item: Any?): Boolean =
                    item is GenderedPlayers && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // bindingAction is read from the builder on each call, not captured in build();
                // the cast throws unless item is GenderedPlayers, so only items that passed
                // canHandle should reach this method.
                bindingAction(binding, item as GenderedPlayers, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Every id other than View.NO_ID must exist in the row layout, because a null
                // result from findViewById cannot be stored in the non-null View. Each listener
                // keeps the item given here, so a view that is rebound to another item needs this
                // called again.
                clickListeners.forEach { viewId, onClick ->
                    // a key of -1 targets the item's root view
                    val v: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                    v.setOnClickListener { onClick(it, item as GenderedPlayers) }
                }
            }
        }
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<GenderedPlayers> {
        this.itemVariableId = id
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<GenderedPlayers> {
        this.positionVariableId = id
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<GenderedPlayers> {
        this.itemCountVariableId = id
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, GenderedPlayers, Unit>): ItemBinding.Builder<GenderedPlayers> {
        // Registering the same id twice keeps only the second callback, because setting an
        // existing SparseArray key overwrites it.
        clickListeners[viewId] = onClick
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<GenderedPlayers> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(key: Int, extra: Any?) : ItemBinding.Builder<GenderedPlayers> {
        this.extras.put(key, extra)
        return this
    }

    override fun setHandler(handler: Function1<GenderedPlayers, Boolean>) : ItemBinding.Builder<GenderedPlayers> {
        this.handler = handler
        return this
    }
}
