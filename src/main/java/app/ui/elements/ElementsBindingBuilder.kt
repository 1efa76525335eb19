/*
 * Collects settings for binding text-and-drawable pairs to a data-binding layout, and build turns
 * them into an ItemBinding that ElementsAdapter can use. Each setter returns the builder so calls
 * can be chained. build copies the extras and click listeners and takes the other values as they
 * are at that moment, so later builder calls do not change a binding already built. The one
 * exception is bindCallback, which the built object reads from the builder at bind time.
 */
package app.ui.elements

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class ElementsBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Maps data-binding variable ids to values, which are set on every layout this binding
     * inflates.
     */
    private val mExtras = SparseArray<Any>()

    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Keys are view ids inside the item layout, and -1 stands for the item's root view.
     */
    private val mClickListeners = SparseArray<(View, Pair<CharSequence, Drawable?>) -> Unit>()

    /**
     * By default every Pair is accepted.
     */
    private var handler: (Pair<CharSequence, Drawable?>) -> Boolean = AlwaysTruePredicate

    private var bindCallback: (ViewDataBinding, Pair<CharSequence, Drawable?>, position: Int, count: Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<Pair<CharSequence, Drawable?>> {
        return object : ItemBinding<Pair<CharSequence, Drawable?>> {
            /**
             * A shallow copy, so listeners added to the builder later are not seen by this
             * binding.
             */
            private val listeners = mClickListeners.clone()
            override val extras: SparseArray<Any> = mExtras.clone()
            override val itemVariableId: Int = this@ElementsBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@ElementsBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@ElementsBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@ElementsBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@ElementsBindingBuilder.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@ElementsBindingBuilder.diffCallback
            private val handler = this@ElementsBindingBuilder.handler

            /**
             * Because of type erasure, only the Pair type is checked before the handler runs; the
             * element types are not verified.
             */
            override fun canHandle(item: Any?): Boolean = item is Pair<*, *> && handler(item as Pair<CharSequence, Drawable?>)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                bindCallback((binding), item as Pair<CharSequence, Drawable?>, position, count)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val size = listeners.size()
                for (i in 0 until size) {
                    val key = listeners.keyAt(i)
                    val listener = listeners.valueAt(i)
                    // -1 registers the listener on the item's root view
                    val target = when (key) {
                        -1 -> view
                        else -> view.findViewById<View>(key)
                    }
                    // Each click passes the clicked view and the item that was bound when the
                    // listeners were set up.
                    target.setOnClickListener {
                        listener.invoke(it, item as Pair<CharSequence, Drawable?>)
                    }
                }
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        // Putting the same id again replaces the earlier value.
        mExtras.put(id, value)
        return this
    }

    override fun setHandler(handler: (Pair<CharSequence, Drawable?>) -> Boolean): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        this.itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        this.itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        this.lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(id: Int, onClick: (View, Pair<CharSequence, Drawable?>) -> Unit): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        // Registering the same view id again replaces the earlier listener.
        this.mClickListeners.put(id, onClick)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Pair<CharSequence, Drawable?>> {
        this.positionVariableId = id
        return this
    }
}
