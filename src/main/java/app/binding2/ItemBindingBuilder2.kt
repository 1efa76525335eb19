/*
 * Collects settings for binding String items to a data-binding layout and snapshots them into an
 * ItemBinding when build is called. The built binding accepts only Strings that pass the handler,
 * attaches one click listener per registered view id carrying the bound item, and passes bind
 * calls on to the binding action. Builder calls made after build do not affect bindings already
 * built, except through values shared inside the cloned arrays.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

class ItemBindingBuilder2(private val layoutResId: Int) : ItemBinding.Builder<String> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    private val extras = SparseArray<Any?>()
    private var handler: (String) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id; registering a second listener for the same id replaces the first, as
     * SparseArray.put overwrites.
     */
    private val clickListeners = SparseArray<(View, String) -> Unit>()
    private var bindingAction: (ViewDataBinding, String, Int, Int) -> Unit = NoOpItemAction

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<String> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<String> {
        this.itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<String> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, String) -> Unit): ItemBinding.Builder<String> {
        this.clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> {
        this.positionVariableId = id
        return this
    }

    override fun build(): ItemBinding<String> {

        // SparseArray.clone is shallow: the arrays are new, but the listeners and extra values
        // inside them are shared.
        val clicksCopy = clickListeners.clone()
        val extrasCopy = extras.clone()
        val handlerCopy = handler
        val diffCallbackCopy = diffCallback
        val lifecycleOwnerCopy = lifecycleOwner
        val itemVariableIdCopy = itemVariableId
        val positionVariableIdCopy = positionVariableId
        val itemCountVariableIdCopy = itemCountVariableId
        val layoutResIdCopy = layoutResId


        return object : ItemBinding<String> {
            override fun canHandle(item: Any?): Boolean {
                // Non-String items are rejected before the handler runs, so the handler only ever
                // receives Strings.
                return item is String && handlerCopy(item)
            }

            override val diffCallback = diffCallbackCopy

            override val extras = extrasCopy

            override val itemCountVariableId = itemCountVariableIdCopy

            override val itemVariableId = itemVariableIdCopy

            override val layoutResId = layoutResIdCopy

            override val lifecycleOwner = lifecycleOwnerCopy

            override val positionVariableId = positionVariableIdCopy

            override fun setupClickListeners(view: View, item: Any?) {
                // Visits entries by index, which walks the view ids in ascending order because
                // SparseArray keeps its keys sorted.
                val size = clicksCopy.size()
                (0 until size).forEach { index ->
                    val viewId = clicksCopy.keyAt(index)
                    val listener = clicksCopy.valueAt(index)
                    // -1 targets the item's root view
                    val target: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                    // Replaces any earlier listener on the target view, so a click reports the
                    // item from the most recent setup.
                    target.setOnClickListener(ItemClickListener(listener, item))
                }
            }

            // Reads the current binding action rather than a copy taken at build time
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingAction(binding, item as String, position, itemCount)
            }
        }
    }

    /**
     * Adapts the lambda to View.OnClickListener, fixing the item at construction; the cast to
     * String happens on each click.
     */
    class ItemClickListener(private val listener: (View, String) -> Unit, private val item: Any?) : View.OnClickListener {
        override fun onClick(v: View) {
            listener(v, item as String)
        }
    }
}
