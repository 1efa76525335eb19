/*
 * Collects the setup for a list row that shows String items, then turns it into an ItemBinding.
 * Each setter stores one value and returns the builder so calls can be chained. build copies the
 * current values into an anonymous binding, including clones of the extras and click listener
 * tables, so setter calls made after build leave an already built binding unchanged. The binding
 * accepts only String items that pass the handler. It attaches each registered click listener to
 * its target view when setupClickListeners is called.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

class ItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<String> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null
    private val extras = SparseArray<Any?>()
    private var handler: (String) -> Boolean = AlwaysTruePredicate
    /**
     * Click handlers are keyed by view id, with -1 standing for the row's root view. Registering
     * the same id again replaces the earlier handler.
     */
    private val clickListeners = SparseArray<View.(String) -> Unit>()
    private var bindingAction: (ViewDataBinding, String, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<String> {
        // The clone keeps listeners and extras added after build from reaching this binding.
        val listeners = this.clickListeners.clone()
        val handler = this.handler
        val itemVariableId = this.itemVariableId
        val positionVariableId = this.positionVariableId
        val itemCountVariableId = this.itemCountVariableId
        val layoutResId = this.layoutResId
        val lifecycleOwner = this.lifecycleOwner
        val extras = this.extras.clone()
        val diffCallback = this.diffCallback
        return object : ItemBinding<String> {
            private val clickListeners = listeners
            private val handler = handler
            override val diffCallback = diffCallback
            override val extras = extras
            override val itemCountVariableId = itemCountVariableId
            override val itemVariableId = itemVariableId
            override val layoutResId = layoutResId
            override val lifecycleOwner = lifecycleOwner
            override val positionVariableId = positionVariableId

            override fun canHandle(item: Any?): Boolean = item is String && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // Unlike the other values, bindingAction is read from the builder at each call
                // rather than copied at build time.
                this@ItemBindingBuilder.bindingAction(binding, item as String, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = this.clickListeners
                val size = listeners.size()
                for (index in 0 until size) {
                    val key = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // A key of -1 attaches the listener to the item's root view
                    val target: View = if (key == -1) view else view.findViewById(key)
                    // Any id other than -1 must be found in the row's view, because the lookup
                    // result is held as a non-null View. The item is cast to String, so a
                    // non-String item fails here.
                    target.setOnClickListener { listener(it, item as String) }
                }
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<String> {
        // Putting the same id again overwrites the earlier extra.
        this.extras.put(id, value)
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

    override fun setOnItemClickListener(id: Int, onClick: View.(String) -> Unit): ItemBinding.Builder<String> {
        this.clickListeners.put(id, onClick)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> {
        this.positionVariableId = id
        return this
    }
}
