/*
 * Builder that gathers data binding settings for HardcodedPlayer rows and produces an ItemBinding
 * from them. The setters store values on the builder and return it for chaining. build() then
 * takes the variable ids, layout, lifecycle owner, handler and diff callback as they are at that
 * moment, and clones the click-listener and extras arrays. That keeps a built binding unaffected
 * by any later changes to the builder. The built binding decides which items it accepts, binds
 * them, and attaches click callbacks to the row views.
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
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

internal class HardcodedPlayerBindingBuilder2(private val layoutResId: Int) : ItemBinding.Builder<HardcodedPlayer> {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Integer-keyed extras; a repeated putExtra key overwrites the previous value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Second-stage filter for canHandle, AlwaysTruePredicate until setHandler swaps it out; only
     * one handler is kept.
     */
    private var handler: Function1<HardcodedPlayer, Boolean> = AlwaysTruePredicate
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * One click callback per view id; the View.NO_ID key addresses the row's root view.
     */
    private val clickListeners = SparseArray<Function2<View, HardcodedPlayer, Unit>>()
    private var bindingAction: Function4<ViewDataBinding, HardcodedPlayer, Int, Int, Unit> = NoOpItemAction

    override fun build(): ItemBinding<HardcodedPlayer> {
        return object : ItemBinding<HardcodedPlayer> {

            /**
             * The cloned array is independent of the builder's, so listeners added after build()
             * are absent here, although the callback objects themselves are the same instances.
             */
            private val clickListeners = this@HardcodedPlayerBindingBuilder2.clickListeners.clone()
            override val itemVariableId: Int = this@HardcodedPlayerBindingBuilder2.itemVariableId
            override val positionVariableId: Int = this@HardcodedPlayerBindingBuilder2.positionVariableId
            override val itemCountVariableId: Int = this@HardcodedPlayerBindingBuilder2.itemCountVariableId
            override val layoutResId: Int = this@HardcodedPlayerBindingBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@HardcodedPlayerBindingBuilder2.lifecycleOwner
            override val extras = this@HardcodedPlayerBindingBuilder2.extras.clone()
            private val handler = this@HardcodedPlayerBindingBuilder2.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@HardcodedPlayerBindingBuilder2.diffCallback

            /**
             * The is-check rejects null and other types first, so handler is only ever called with
             * a HardcodedPlayer.
             */
            override fun canHandle(item: Any?): Boolean =
                    item is HardcodedPlayer && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // This looks up the builder's current bindingAction on every bind instead of a
                // value copied at build time; passing anything but a HardcodedPlayer makes the
                // cast throw.
                bindingAction(binding, item as HardcodedPlayer, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each non-NO_ID key must match a view in the inflated row, because a missing view
                // yields null, which the non-null View declaration rejects. The captured item is
                // fixed for that listener until this runs again for the view.
                clickListeners.forEach { viewId, onClick ->
                    // a key of -1 targets the item's root view
                    val v: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                    v.setOnClickListener { onClick(it, item as HardcodedPlayer) }
                }
            }
        }
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.itemVariableId = id
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.positionVariableId = id
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<HardcodedPlayer> {
        this.itemCountVariableId = id
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, HardcodedPlayer, Unit>): ItemBinding.Builder<HardcodedPlayer> {
        // A second registration for the same view id replaces the first callback in the
        // SparseArray.
        clickListeners[viewId] = onClick
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<HardcodedPlayer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun putExtra(key: Int, extra: Any?) : ItemBinding.Builder<HardcodedPlayer> {
        this.extras.put(key, extra)
        return this
    }

    override fun setHandler(handler: Function1<HardcodedPlayer, Boolean>) : ItemBinding.Builder<HardcodedPlayer> {
        this.handler = handler
        return this
    }
}
