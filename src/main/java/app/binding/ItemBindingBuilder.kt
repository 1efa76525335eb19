package app.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

/** Builds an [ItemBinding] for String items using the layout [layoutResId] */
class ItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<String> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val clickListeners = SparseArray<(View, String) -> Unit>()
    private val extras = SparseArray<Any>()
    private var handler: (String) -> Boolean = AlwaysTruePredicate
    private var onBindViewBinding: (ViewDataBinding, String, Int, Int) -> Unit = NoOpItemAction
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Snapshots most builder state, so setter calls made after build() do not change this binding.
     */
    override fun build(): ItemBinding<String> = object : ItemBinding<String> {
        override val layoutResId = this@ItemBindingBuilder.layoutResId
        // Cloned so listeners added to the builder later do not leak into bindings already built.
        private val clickListeners = this@ItemBindingBuilder.clickListeners.clone()
        override val itemVariableId = this@ItemBindingBuilder.itemVariableId
        override val positionVariableId = this@ItemBindingBuilder.positionVariableId
        override val itemCountVariableId = this@ItemBindingBuilder.itemCountVariableId
        override val lifecycleOwner = this@ItemBindingBuilder.lifecycleOwner
        override val extras = this@ItemBindingBuilder.extras.clone()
        private val handler = this@ItemBindingBuilder.handler
        override val diffCallback = this@ItemBindingBuilder.diffCallback

        // Nulls and non-String items are rejected before the handler runs, so the handler only
        // ever sees Strings.
        override fun canHandle(item: Any?) = item is String && handler(item)

        override fun onBindViewBinding(
            binding: ViewDataBinding,
            item: Any?,
            position: Int,
            itemCount: Int
        ) {
            // Reads the builder's onBindViewBinding at each bind instead of a copy taken in
            // build(); the cast throws unless canHandle accepted the item.
            this@ItemBindingBuilder.onBindViewBinding(binding, item as String, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            val allListeners = clickListeners
            // Listener keys are view ids, except -1, which targets the item's root view.
            for (i in 0 until allListeners.size()) {
                val key = allListeners.keyAt(i)
                val action = allListeners.valueAt(i)
                // key -1 targets the item's root view
                val target = if (key == View.NO_ID) view else view.findViewById<View>(key)
                // A new wrapper on every bind captures the current item, so a recycled view
                // reports the item bound last.
                target.setOnClickListener(ClickListenerWrapper(action, item))
            }
        }
    }

    /** setup click listener for a view with id [viewId] to the binding */
    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, String) -> Unit
    ): ItemBinding.Builder<String> = apply {
        // One listener per view id: a second call with the same id replaces the first.
        clickListeners.put(viewId, onClick)
    }

    /** assigns an extra object with key [key] to the binding */
    override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<String> = apply {
        // A repeated key overwrites the earlier extra.
        extras.put(key, extra)
    }

    /** sets a function to determine if a bound item can be viewed by the binding */
    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> =
        apply { this.handler = handler }

    /** sets the lifecycle owner of the binding */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?):
        ItemBinding.Builder<String> = apply { this.lifecycleOwner = lifecycleOwner }

    /** sets the view model variable id to reference during binding */
    override fun setItemVariableId(variableId: Int):
        ItemBinding.Builder<String> = apply { this.itemVariableId = variableId }

    /** sets the view model item position variable id to reference during binding */
    override fun setPositionVariableId(variableId: Int):
        ItemBinding.Builder<String> = apply { this.positionVariableId = variableId }

    /** sets the view model item count variable id to reference during binding */
    override fun setItemCountVariableId(variableId: Int):
        ItemBinding.Builder<String> = apply { this.itemCountVariableId = variableId }

    /** Sets the diff callback of the binding */
    override fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<*>?):
        ItemBinding.Builder<String> = apply { this.diffCallback = diffCallback }

    /**
     * Holds the item bound with the view; the cast to String happens only when the view is
     * clicked.
     */
    class ClickListenerWrapper(
        private val action: (View, String) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            action(view, item as String)
        }
    }
}
