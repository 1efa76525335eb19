/*
 * Fluent builder that gathers binding settings for TotalDetails list rows and produces an
 * ItemBinding from them. Setters update the builder's fields and return the builder, so calls can
 * be chained before build(). build() copies the scalar settings and clones the extras and
 * click-listener arrays, so changing the builder afterwards does not reach bindings already built.
 * The resulting binding claims only TotalDetails items accepted by the handler predicate, passes
 * binding to bindingHandler, and wires one click listener for each stored view id.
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
import se.velrivik.pitch.viewmodel.shop.cart.TotalDetails

internal class TotalDetailsBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<TotalDetails> {
    /**
     * Stored by variable id. A second put for the same id overwrites the first.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Stored by view id, with -1 meaning the whole row. A later registration for the same id
     * replaces the earlier listener.
     */
    private val clickListeners = SparseArray<(View, TotalDetails) -> Unit>()

    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var handler: (TotalDetails) -> Boolean = AlwaysTruePredicate
    private var bindingHandler: (ViewDataBinding, TotalDetails, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<TotalDetails> =
        object : ItemBinding<TotalDetails> {
            val clickListeners: SparseArray<(View, TotalDetails) -> Unit> =
                this@TotalDetailsBindingBuilder.clickListeners.clone()
            val handler: (TotalDetails) -> Boolean =
                this@TotalDetailsBindingBuilder.handler

            override val itemVariableId: Int = this@TotalDetailsBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@TotalDetailsBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@TotalDetailsBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@TotalDetailsBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@TotalDetailsBindingBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@TotalDetailsBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@TotalDetailsBindingBuilder.diffCallback

            // Non-TotalDetails items and null are rejected before the predicate is called, so the
            // predicate never sees another type.
            override fun canHandle(item: Any?): Boolean =
                item is TotalDetails && handler.invoke(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // Any other item type makes this cast throw ClassCastException, so it depends on
                // canHandle having accepted the item.
                item as TotalDetails
                bindingHandler.invoke(binding, item, position, itemCount)
            }

            override fun setupClickListeners(itemView: View, item: Any?) {
                // Walks every stored id and sets a new listener that carries the current item.
                // This overwrites whatever listener the target view had. For example, ids -1 and a
                // label id make both the row and the label clickable.
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // Key -1 attaches the listener to the item view itself
                    val view: View = if (id == -1) itemView else itemView.findViewById(id)
                    view.setOnClickListener(TotalDetailsClickListener(listener, item))
                }
            }
        }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<TotalDetails> {
        extras.put(id, value)
        return this
    }

    override fun setHandler(handler: (TotalDetails) -> Boolean): ItemBinding.Builder<TotalDetails> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<TotalDetails> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<TotalDetails> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TotalDetails> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, TotalDetails) -> Unit
    ): ItemBinding.Builder<TotalDetails> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<TotalDetails> {
        positionVariableId = id
        return this
    }

    /**
     * The item is kept as Any? and cast only inside onClick, so a mismatched item fails on tap
     * rather than during setup.
     */
    class TotalDetailsClickListener(
        private val listener: (View, TotalDetails) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) = listener.invoke(view, item as TotalDetails)
    }
}
