/*
 * Collects tab-item binding settings through chained setters, then build() snapshots them into an
 * ItemBinding. That binding binds each TabItem, wires click listeners by view id, and accepts
 * items through a predicate. Setter calls after build() do not reach a binding already built.
 */
package shop

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.utils.TabItem

class TabBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * These variable ids stay 0 until their setters run, and build() copies whatever values are
     * current.
     */
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0

    /**
     * No method here assigns this, so built bindings get a null diffCallback.
     */
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    private var handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTruePredicate
    /**
     * Keyed by view id; registering a second listener for the same id replaces the first, because
     * SparseArray.put overwrites.
     */
    private val clickListeners =
        SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit>()

    /**
     * Called from onBindViewBinding; no setter in this builder replaces the default.
     */
    private var bindCallback: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit =
        NoOpItemAction

    override fun putExtra(idRes: Int, value: Any?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        extras.put(idRes, value)
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> =
        apply {
            this.itemCountVariableId = itemCountVariableId
        }

    override fun setHandler(handler: (TabItem<MutableLiveData<Int>?>) -> Boolean): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> =
        apply {
            this.handler = handler
        }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        this.itemVariableId = itemVariableId
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> =
        apply {
            this.positionVariableId = positionVariableId
        }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, TabItem<MutableLiveData<Int>?>) -> Unit
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> = apply {
        clickListeners.put(viewId, onClick)
    }

    /**
     * Scalar settings are read here and both SparseArrays are cloned, which isolates the binding
     * from later builder changes. The clone is shallow, so the listener and extra objects
     * themselves are shared.
     */
    override fun build() = object : ItemBinding<TabItem<MutableLiveData<Int>?>> {

        private val clickListeners = this@TabBindingBuilder.clickListeners.clone()
        private val handler = this@TabBindingBuilder.handler

        override val itemVariableId = this@TabBindingBuilder.itemVariableId
        override val positionVariableId = this@TabBindingBuilder.positionVariableId
        override val itemCountVariableId = this@TabBindingBuilder.itemCountVariableId
        override val layoutResId = this@TabBindingBuilder.layoutResId

        override val lifecycleOwner = this@TabBindingBuilder.lifecycleOwner

        override val extras = this@TabBindingBuilder.extras.clone()
        override val diffCallback = this@TabBindingBuilder.diffCallback

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            itemCount: Int,
            position: Int
        ) {
            // The cast throws for an item that is null or not a TabItem.
            bindCallback(binding, item as TabItem<MutableLiveData<Int>?>, itemCount, position)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            val clickListeners = this.clickListeners
            val size = clickListeners.size()
            // Runs in ascending view-id order. A View.NO_ID key attaches the listener to the
            // item's root view; any other id is looked up under it with findViewById.
            for (i in 0 until size) {
                val viewId = clickListeners.keyAt(i)
                val listener = clickListeners.valueAt(i)

                (if (viewId == View.NO_ID) view else view.findViewById<View>(viewId))
                    .setOnClickListener { listener(it, item as TabItem<MutableLiveData<Int>?>) }
            }
        }

        override fun canHandle(item: Any?): Boolean {
            // Type arguments are erased, so any TabItem passes the is check; the handler then
            // decides.
            return item is TabItem<*> &&
                    handler(item as TabItem<MutableLiveData<Int>?>)
        }

    }
}
