/*
 * Configures how plain String items bind to a row layout. Setters store ids, listeners, extras,
 * the lifecycle owner and a handler predicate, each returning the builder for chaining. build()
 * produces an ItemBinding that takes those values as they stand and clones the extras and listener
 * arrays, so it stays unaffected by later setter calls. At display time canHandle selects the
 * binding, onBindViewBinding passes the typed String to bindingCallback, and setupClickListeners
 * attaches the clicks.
 */
package app.onboarding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

class StringBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<String> {

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<String> {
        itemVariableId = variableId
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String> {
        positionVariableId = variableId
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<String> {
        itemCountVariableId = variableId
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        this.handler = handler
        return this
    }

    /**
     * A repeated view id replaces its earlier listener; View.NO_ID binds to the row's root view
     * instead of a child.
     */
    override fun setOnItemClickListener(viewId: Int, onClick: (View, String) -> Unit): ItemBinding.Builder<String> {
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<String> {
        extras.put(key, value)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Every field is set once here; extras and clickListeners are shallow copies, so their stored
     * values are shared with the builder.
     */
    override fun build(): ItemBinding<String> = object : ItemBinding<String> {

        override val itemVariableId: Int = this@StringBindingBuilder.itemVariableId

        override val positionVariableId: Int = this@StringBindingBuilder.positionVariableId

        override val itemCountVariableId: Int = this@StringBindingBuilder.itemCountVariableId

        override val layoutResId: Int = this@StringBindingBuilder.layoutResId

        override val lifecycleOwner: LifecycleOwner? = this@StringBindingBuilder.lifecycleOwner

        override val extras: SparseArray<Any?> = this@StringBindingBuilder.extras.clone()

        override val diffCallback: DiffUtil.ItemCallback<String>? = this@StringBindingBuilder.diffCallback

        private val handler = this@StringBindingBuilder.handler

        private val clickListeners = this@StringBindingBuilder.clickListeners.clone()

        // Non-String items and null return false without consulting the handler captured at build
        // time.
        @Suppress("UNCHECKED_CAST")
        override fun canHandle(item: Any?): Boolean = item is String && handler(item as String)

        // bindingCallback is read from the builder on each call, not captured when build() ran.
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            bindingCallback(binding, item as String, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // For each entry the target is the given view when the key is NO_ID, otherwise its
            // child with that id; the String cast happens inside the click.
            clickListeners.forEach { viewId, action ->
                val target: View = if (viewId == View.NO_ID) view else view.findViewById(viewId)
                target.setOnClickListener { action(it, item as String) }
            }
        }
    }

    private var itemVariableId: Int = 0

    private var positionVariableId: Int = 0

    private var itemCountVariableId: Int = 0

    private val extras = SparseArray<Any?>()

    private var lifecycleOwner: LifecycleOwner? = null

    private var diffCallback: DiffUtil.ItemCallback<String>? = null

    private var handler: (String) -> Boolean = AlwaysTruePredicate

    private val clickListeners = SparseArray<(view: View, item: String) -> Unit>()

    private var bindingCallback: (binding: ViewDataBinding, item: String, position: Int, itemCount: Int) -> Unit = NoOpItemAction

}
