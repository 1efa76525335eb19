/*
 * Collects settings for binding Player rows and freezes them into an ItemBinding. Each setter
 * returns the builder so calls can be chained. build copies the click listeners, extras and other
 * values into locals, so setter calls made after build do not change an ItemBinding already built.
 * The built binding accepts only Player items that pass the handler. It attaches each stored click
 * listener to the view whose id is the listener's key.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.response.Player

class PlayerItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Player> {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Data binding variable ids stay 0 until a setter gives them a value.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Extra values keyed by data binding variable id, handed to every built ItemBinding.
     */
    private val mExtras = SparseArray<Any>()

    /**
     * The default handler accepts every Player.
     */
    private var handler: (Player) -> Boolean = { true }
    /**
     * Click callbacks keyed by view id. View.NO_ID targets the row's root view.
     */
    private val mClickListeners = SparseArray<(View, Player) -> Unit>()
    private var bindingAction: (ViewDataBinding, Player, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Player> = apply { this.lifecycleOwner = lifecycleOwner }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Player> = apply { this.itemVariableId = itemVariableId }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Player> = apply { this.positionVariableId = positionVariableId }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Player> = apply { this.itemCountVariableId = itemCountVariableId }

    /**
     * Putting an id that is already present replaces the earlier value, as SparseArray.put does.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Player> = apply { mExtras.put(id, value) }

    /**
     * A second listener for the same view id replaces the first.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, Player) -> Unit): ItemBinding.Builder<Player> = apply { mClickListeners.put(viewId, onClick) }

    override fun setHandler(handler: ((Player) -> Boolean)): ItemBinding.Builder<Player> = apply { this.handler = handler }

    override fun build(): ItemBinding<Player> {
        // Cloning keeps listeners and extras that are added after build out of this ItemBinding.
        val currentClickListeners: SparseArray<(View, Player) -> Unit> = mClickListeners.clone()
        val currentExtras: SparseArray<Any> = mExtras.clone()
        val currentHandler = handler
        val lifecycleOwner = lifecycleOwner
        val diffCallback = diffCallback
        val itemVariableId = itemVariableId
        val positionVariableId = positionVariableId
        val itemCountVariableId = itemCountVariableId
        val layoutResId = layoutResId
        return object : ItemBinding<Player> {
            private val clickListenersCopy: SparseArray<(View, Player) -> Unit> = currentClickListeners
            override val extras: SparseArray<Any> = currentExtras
            override val diffCallback: DiffUtil.ItemCallback<*>? = diffCallback
            override val lifecycleOwner: LifecycleOwner? = lifecycleOwner
            override val itemVariableId: Int = itemVariableId
            override val positionVariableId: Int = positionVariableId
            override val itemCountVariableId: Int = itemCountVariableId
            override val layoutResId: Int = layoutResId

            /**
             * Null and non-Player items return false before the handler is called.
             */
            override fun canHandle(item: Any?): Boolean = item is Player && currentHandler(item)

            // reads the builder's current binding action at bind time
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, listSize: Int) = bindingAction(binding, item as Player, position, listSize)

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListenersCopy.size()) {
                    val key = clickListenersCopy.keyAt(index)
                    val action = clickListenersCopy.valueAt(index)
                    // View.NO_ID binds the listener to the row itself. Any other key is looked up
                    // under the row with findViewById.
                    val actualView: View = if (key == View.NO_ID) view else view.findViewById(key)
                    // Each listener captures the item passed to this call, so a row reports the
                    // item it was last set up with.
                    actualView.setOnClickListener { action(it, item as Player) }
                }
            }
        }
    }
}
