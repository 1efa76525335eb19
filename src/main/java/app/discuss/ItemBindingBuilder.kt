/*
 * Collects the settings for binding one row layout whose items are TabItems of nullable
 * MutableLiveData<Int>, through chained setters that each return the builder. build() turns them
 * into an ItemBinding. The extras and click-listener arrays are cloned and the other settings are
 * copied at build time, so later setter calls affect only bindings built afterwards. The exception
 * is the binding callback, which is read from the builder on every bind. The built binding accepts
 * an item only if it is a TabItem that the handler approves, and it wires each registered click
 * listener onto the row.
 */
package app.discuss

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.utils.TabItem

class ItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var positionVariableId: Int = 0
    private var itemVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Extra values keyed by int and filled by putExtra; putting an existing key replaces its
     * value.
     */
    private val extras = SparseArray<Any>()
    /**
     * Predicate the built binding uses to decide which TabItems it accepts; setHandler replaces
     * it.
     */
    private var handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTruePredicate
    /**
     * Maps a view id to its click callback, where key -1 means the row's root view rather than a
     * child found by id.
     */
    private val clickListeners = SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit>()

    private var bindingCallback: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = NoOpItemAction

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {
        return object : ItemBinding<TabItem<MutableLiveData<Int>?>> {

            /**
             * The clone detaches this binding from listeners registered on the builder after
             * build().
             */
            private val clickListeners = this@ItemBindingBuilder.clickListeners.clone()
            private val handler = this@ItemBindingBuilder.handler

            override val layoutResId: Int = this@ItemBindingBuilder.layoutResId
            override val extras: SparseArray<Any> = this@ItemBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@ItemBindingBuilder.diffCallback
            override val itemVariableId: Int = this@ItemBindingBuilder.itemVariableId
            override val itemCountVariableId: Int = this@ItemBindingBuilder.itemCountVariableId
            override val positionVariableId: Int = this@ItemBindingBuilder.positionVariableId
            override val lifecycleOwner: LifecycleOwner? = this@ItemBindingBuilder.lifecycleOwner

            override fun canHandle(o: Any?): Boolean {
                // The type check comes first, so items that are not TabItems are rejected without
                // calling the handler; the generic argument itself is not checked at runtime.
                return (o is TabItem<*>) && handler(o as TabItem<MutableLiveData<Int>?>)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                bindingCallback(binding, item as TabItem<MutableLiveData<Int>?>, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Every id other than -1 must name a view inside the row, because the result of
                // findViewById is used directly; each callback receives the clicked view and the
                // item passed here.
                clickListeners.forEach { key, listener ->
                    (if (key == -1) {
                        view
                    } else {
                        view.findViewById<View>(key)
                    }).setOnClickListener { listener.invoke(it, item as TabItem<MutableLiveData<Int>?>) }
                }
            }
        }
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        extras.put(key, value)
        return this
    }

    override fun setHandler(
        handler: (TabItem<MutableLiveData<Int>?>) -> Boolean
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        onClick: (View, TabItem<MutableLiveData<Int>?>) -> Unit
    ): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        // Registering the same view id again keeps only the latest listener.
        clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {
        this.positionVariableId = positionVariableId
        return this
    }
}
