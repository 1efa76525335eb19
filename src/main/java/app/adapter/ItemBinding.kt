/*
 * Describes how one kind of list item binds to a data-binding layout, and builds such
 * descriptions. ItemBindingBuilderImpl collects ids, extras, a handler, a bind action and per-view
 * click listeners, and build() turns them into an anonymous ItemBinding. canHandle is the gate: it
 * checks the item's class first, then asks the handler. onBindViewBinding and setupClickListeners
 * cast the item to T without checking again.
 */
package app.adapter

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

interface ItemBinding<T : Any> {
    /**
     * Fixed when the builder is created; the builder has no setter for it.
     */
    val layoutResId: Int

    /**
     * This id and the two below stay 0 in ItemBindingBuilderImpl unless their setters are called.
     */
    val itemVariableId: Int

    val itemCountVariableId: Int

    val positionVariableId: Int
    val lifecycleOwner: LifecycleOwner?
    val diffCallback: DiffUtil.ItemCallback<*>?
    val extras: SparseArray<out Any?>?

    fun canHandle(item: Any?): Boolean
    /**
     * position and count reach the builder's bind action unchanged; if no bind action is set,
     * nothing happens.
     */
    fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, count: Int)
    fun setupClickListeners(view: View, item: Any?)

    interface Builder<T : Any> {
        fun setItemVariableId(id: Int): Builder<T>
        fun setItemCountVariableId(id: Int): Builder<T>
        fun setPositionVariableId(id: Int): Builder<T>
        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Builder<T>
        fun putExtra(extraId: Int, extra: Any?): Builder<T>
        // The handler only sees items that are already instances of T; returning false makes
        // canHandle reject the item.
        fun setHandler(handler: (T) -> Boolean): Builder<T>
        // A second listener for the same viewId replaces the first, because listeners are kept in
        // a SparseArray keyed by id.
        fun setOnItemClickListener(viewId: Int = -1, listener: (view: View, item: T) -> Unit): Builder<T>
        fun build(): ItemBinding<T>

        /**
         * Optional: builders that keep a diff callback for their bindings override this.
         */
        fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<*>?): Builder<T> =
            throw UnsupportedOperationException("${javaClass.name} takes no diff callback")

        /**
         * Optional: builders that run an extra bind action for each item override this.
         */
        fun onBindViewBinding(binder: (ViewDataBinding, T, Int, Int) -> Unit): Builder<T> =
            throw UnsupportedOperationException("${javaClass.name} takes no bind action")
    }

    companion object {
        @JvmField
        val defaultFlags = 0

        /**
         * A builder for bindings of items of type T: canHandle accepts instances of T that the
         * handler (set with setHandler) accepts.
         */
        inline fun <reified T : Any> builder(layoutResId: Int): Builder<T> =
            ItemBindingBuilderImpl(layoutResId, T::class.javaObjectType)

        inline fun <reified T : Any> create(layoutResId: Int): Builder<T> = builder(layoutResId)
    }
}

/**
 * The general ItemBinding.Builder behind ItemBinding.builder. build() copies the settings, so
 * later calls on the builder leave built bindings unchanged. Click listeners are kept per view
 * id; -1 is the item's root view.
 */
class ItemBindingBuilderImpl<T : Any>(
    private val layoutResId: Int,
    private val itemClass: Class<T>,
) : ItemBinding.Builder<T> {
    private var itemVariableId = 0
    private var itemCountVariableId = 0
    private var positionVariableId = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Accepts every instance of T, so by default canHandle is only a class check.
     */
    private var handler: (T) -> Boolean = AlwaysTruePredicate
    private var binder: (ViewDataBinding, T, Int, Int) -> Unit = NoOpItemAction
    /**
     * Keyed by extra id; calling putExtra with an id already present replaces its value.
     */
    private val extras = SparseArray<Any?>()
    private val clickListeners = SparseArray<(View, T) -> Unit>()

    override fun setItemVariableId(id: Int) = apply { itemVariableId = id }
    override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }
    override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = apply { this.lifecycleOwner = lifecycleOwner }
    override fun putExtra(extraId: Int, extra: Any?) = apply { extras.put(extraId, extra) }
    override fun setHandler(handler: (T) -> Boolean) = apply { this.handler = handler }
    override fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<*>?) = apply { this.diffCallback = diffCallback }
    override fun onBindViewBinding(binder: (ViewDataBinding, T, Int, Int) -> Unit) = apply { this.binder = binder }
    /**
     * Another name for onBindViewBinding; it returns this builder for chaining.
     */
    fun setBindAction(binder: (ViewDataBinding, T, Int, Int) -> Unit) = onBindViewBinding(binder)
    override fun setOnItemClickListener(viewId: Int, listener: (view: View, item: T) -> Unit) =
        apply { clickListeners.put(viewId, listener) }

    override fun build(): ItemBinding<T> = object : ItemBinding<T> {
        override val layoutResId = this@ItemBindingBuilderImpl.layoutResId
        override val itemVariableId = this@ItemBindingBuilderImpl.itemVariableId
        override val itemCountVariableId = this@ItemBindingBuilderImpl.itemCountVariableId
        override val positionVariableId = this@ItemBindingBuilderImpl.positionVariableId
        override val lifecycleOwner = this@ItemBindingBuilderImpl.lifecycleOwner
        override val diffCallback = this@ItemBindingBuilderImpl.diffCallback
        // SparseArray.clone copies only the key and value arrays, so the extra objects themselves
        // are shared with the builder.
        override val extras = this@ItemBindingBuilderImpl.extras.clone()
        private val handler = this@ItemBindingBuilderImpl.handler
        private val binder = this@ItemBindingBuilderImpl.binder
        private val clickListeners = this@ItemBindingBuilderImpl.clickListeners.clone()

        // The class check comes first, so the cast cannot fail here, and null is rejected because
        // isInstance(null) is false. itemClass is the boxed type, so for builder<Int>() a boxed 5
        // passes.
        override fun canHandle(item: Any?) = itemClass.isInstance(item) && handler(itemClass.cast(item)!!)

        // Throws on null or on an item that is not a T, so call it only for items that canHandle
        // accepted.
        override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, count: Int) =
            binder(viewBinding, itemClass.cast(item)!!, position, count)

        override fun setupClickListeners(view: View, item: Any?) {
            // SparseArray iterates in ascending key order, so the entry under -1 is handled before
            // any positive id.
            for (i in 0 until clickListeners.size()) {
                val listener = clickListeners.valueAt(i)
                // A child id that is not found under view gives null, and the safe call below then
                // sets no listener for it.
                val target = if (clickListeners.keyAt(i) == View.NO_ID) view else view.findViewById(clickListeners.keyAt(i))
                // The item is cast only when the click happens. Each call replaces listeners set
                // earlier on the same views, so rebinding a reused view does not stack listeners.
                target?.setOnClickListener { listener(it, itemClass.cast(item)!!) }
            }
        }
    }
}
