/*
 * Collects settings for a list row showing GenderedCoaches, and build() turns them into an
 * ItemBinding for such rows. Each setter changes a builder field and returns the builder, so calls
 * can be chained. build() copies the current values and clones the extras and click-listener
 * arrays, so setter calls made after build() do not reach a binding already built. The built
 * binding accepts only GenderedCoaches items that pass the handler predicate. It wires each
 * registered listener to a view found by id in the row.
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

class GenderedCoachesItemBuilder2(
    private val layoutResId: Int
) : ItemBinding.Builder<GenderedCoaches> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<out Any>? = null
    private val extras = SparseArray<Any>()
    /**
     * An extra filter on accepted items; by default it accepts every GenderedCoaches.
     */
    private var handler: (GenderedCoaches) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id; the key -1 stands for the row's root view, as setupClickListeners shows.
     */
    private val clickListeners = SparseArray<(View, GenderedCoaches) -> Unit>()
    private var bindingCallback: (ViewDataBinding, GenderedCoaches, Int, Int) -> Unit =
        NoOpItemAction

    override fun build(): ItemBinding<GenderedCoaches> {
        return object : ItemBinding<GenderedCoaches> {
            /**
             * Captured here so that a later setHandler call on the builder leaves this binding's
             * filter unchanged.
             */
            private val handler = this@GenderedCoachesItemBuilder2.handler

            override val layoutResId: Int = this@GenderedCoachesItemBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@GenderedCoachesItemBuilder2.lifecycleOwner
            override val itemVariableId: Int = this@GenderedCoachesItemBuilder2.itemVariableId
            override val positionVariableId: Int = this@GenderedCoachesItemBuilder2.positionVariableId
            override val itemCountVariableId: Int = this@GenderedCoachesItemBuilder2.itemCountVariableId
            override val diffCallback: DiffUtil.ItemCallback<out Any>? = this@GenderedCoachesItemBuilder2.diffCallback
            /**
             * SparseArray.clone copies the key/value table but not the stored listeners or extra
             * values, so the builder and the binding share those objects.
             */
            private val clickListeners = this@GenderedCoachesItemBuilder2.clickListeners.clone()
            override val extras = this@GenderedCoachesItemBuilder2.extras.clone()

            override fun canHandle(item: Any?): Boolean {
                // The type check runs first, so the handler only ever sees a GenderedCoaches; null
                // or any other type returns false.
                return item is GenderedCoaches && handler.invoke(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Unlike the other settings, the callback is read from the builder at bind time
                // rather than copied at build.
                this@GenderedCoachesItemBuilder2.bindingCallback.invoke(binding, item as GenderedCoaches, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each registered view id gets a fresh OnClickListener. Calling this again for a
                // recycled row replaces the previous listeners with ones bound to the new item.
                for(i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // A key of -1 attaches the listener to the item's root view
                    val listenerView = if(id == -1) {
                        view
                    } else {
                        view.findViewById<View>(id)
                    }
                    listenerView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listener.invoke(v, item as GenderedCoaches)
                        }
                    })
                }
            }
        }
    }

    override fun putExtra(bindingId: Int, value: Any?): ItemBinding.Builder<GenderedCoaches> {
        // Putting the same binding id again overwrites the earlier value.
        extras.put(bindingId, value)
        return this
    }

    override fun setHandler(handler: (GenderedCoaches) -> Boolean): ItemBinding.Builder<GenderedCoaches> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<GenderedCoaches> {
        this.itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<GenderedCoaches> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<GenderedCoaches> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, listener: (View, GenderedCoaches) -> Unit): ItemBinding.Builder<GenderedCoaches> {
        // One listener is kept per view id; registering a second for the same id replaces the
        // first.
        this.clickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<GenderedCoaches> {
        this.positionVariableId = id
        return this
    }
}
