/*
 * Sets up how String list items are bound and returns a fixed ItemBinding. The chained setters
 * store their settings, and build() copies those settings into an anonymous ItemBinding. That
 * binding filters items with canHandle, passes binds to the stored callback and wires the
 * registered click listeners onto views. Settings must be made before build(), because a built
 * binding keeps its own copies and does not see later changes.
 */
package app.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

class StringBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<String> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private val extras = android.util.SparseArray<Any?>()
    private var handler: ((String) -> Boolean) = AlwaysTruePredicate
    /**
     * Keyed by view id; a second listener for the same id replaces the first.
     */
    private val clickListeners =
        android.util.SparseArray<Function2<View, String, Unit>>()
    private var bindingCallback: Function4<ViewDataBinding, String, Int, Int, Unit> =
        NoOpItemAction

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<String> {
        extras.put(id, value)
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<String> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<String> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        onClick: Function2<View, String, Unit>
    ): ItemBinding.Builder<String> {
        clickListeners.put(id, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
        this.positionVariableId = positionVariableId
        return this
    }


    override fun build(): ItemBinding<String> {
        return object : ItemBinding<String> {
            /**
             * Shallow copies of the listener and extras arrays, taken so that builder calls made
             * after build() leave this binding unchanged.
             */
            private val clickListeners = this@StringBindingBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@StringBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@StringBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@StringBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@StringBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@StringBindingBuilder.lifecycleOwner
            override val extras: android.util.SparseArray<Any?> =
                this@StringBindingBuilder.extras.clone()
            /**
             * The handler is fixed at build time; setHandler on the builder afterwards does not
             * reach this binding.
             */
            private val handler: (String) -> Boolean = this@StringBindingBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@StringBindingBuilder.diffCallback

            /**
             * Null fails the type check. An empty string still counts as a String and goes to the
             * handler.
             */
            override fun canHandle(item: Any?): Boolean =
                item is String && handler.invoke(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws ClassCastException for any item that is not a String, including
                // null, so bind only items that canHandle accepted.
                bindingCallback.invoke(binding, item as String, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Keys come out in ascending order, so a -1 listener on the root is attached
                // before any listener on a child view.
                for (i in 0.until(clickListeners.size())) {

                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // a key of -1 targets the item's root view
                    val target = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // Ids other than -1 must be present in the item's layout, since findViewById
                    // yields null otherwise and this call then fails. The String cast happens only
                    // on click, and the lambda receives the clicked view, not the root.
                    target.setOnClickListener { view -> listener.invoke(view, item as String) }
                }
            }

        }
    }

}
