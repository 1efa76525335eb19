/*
 * Fluent builder that collects list-item binding settings for CartProduct rows and turns them into
 * an ItemBinding. Each setter changes the builder and returns it for chaining. build() takes a
 * snapshot of the current values and clones the extras and click-listener arrays, so setter calls
 * made after build leave that binding unchanged. The built binding accepts only CartProduct items
 * that pass the handler predicate, hands binding to bindingHandler, and attaches one click
 * listener for each registered view id.
 */
package app.shop.cart

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.shop.CartProduct

internal class CartProductBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<CartProduct> {
    /**
     * Keyed by variable id. Putting the same id again replaces the earlier value.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Keyed by view id, where -1 stands for the row view. Registering an id twice keeps only the
     * last listener.
     */
    private val clickListeners = SparseArray<(View, CartProduct) -> Unit>()

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var handler: (CartProduct) -> Boolean = AlwaysTruePredicate
    private var bindingHandler: (ViewDataBinding, CartProduct, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<CartProduct> =
        object : ItemBinding<CartProduct> {
            val clickListeners: SparseArray<(View, CartProduct) -> Unit> =
                this@CartProductBindingBuilder.clickListeners.clone()
            val handler: (CartProduct) -> Boolean =
                this@CartProductBindingBuilder.handler

            override val itemVariableId: Int = this@CartProductBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@CartProductBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@CartProductBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@CartProductBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@CartProductBindingBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@CartProductBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@CartProductBindingBuilder.diffCallback

            // The type check runs first, so the predicate only ever receives CartProduct values.
            // Null or any other type gives false.
            override fun canHandle(item: Any?): Boolean =
                item is CartProduct && handler.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws ClassCastException for any other item, so binding relies on
                // canHandle having matched first.
                item as CartProduct
                bindingHandler.invoke(binding, item, position, itemCount)
            }

            override fun setupClickListeners(itemView: View, item: Any?) {
                // Each registered id gets a new listener that holds this item, replacing any
                // listener the view had. For example, registering -1 and a button id wires both
                // the row and the button.
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // Key -1 attaches the listener to the item view itself
                    val view: View = if (id == -1) itemView else itemView.findViewById(id)
                    view.setOnClickListener(CartProductClickListener(listener, item))
                }
            }
        }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<CartProduct> {
        extras.put(id, value)
        return this
    }

    override fun setHandler(handler: (CartProduct) -> Boolean): ItemBinding.Builder<CartProduct> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<CartProduct> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<CartProduct> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<CartProduct> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, CartProduct) -> Unit
    ): ItemBinding.Builder<CartProduct> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<CartProduct> {
        positionVariableId = id
        return this
    }

    /**
     * The item is held as Any? and cast only on click, so a wrong type fails when the view is
     * tapped, not when listeners are set up.
     */
    class CartProductClickListener(
        private val listener: (View, CartProduct) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) = listener.invoke(view, item as CartProduct)
    }
}
