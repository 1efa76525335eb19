/*
 * Gathers the settings for one kind of list row through chained setters, each returning the same
 * builder, and then build() turns them into an ItemBinding for TabItem rows. The setters only
 * record values. build() copies the extras and click listeners and captures the other fields, so a
 * built binding keeps the state it had at that moment. The binding then decides whether it accepts
 * an item, forwards binding work, and wires a click listener for each recorded view id onto a row.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.ItemBinding.Builder
import app.adapter.NoOpItemAction
import se.velrivik.pitch.utils.TabItem

class ItemBindingBuilder(
    private val layoutResId: Int,
) : ItemBinding.Builder<TabItem<MutableLiveData<Int>?>> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    /**
     * Extras are keyed by int id; putting the same id twice keeps only the later value.
     */
    private val extras: SparseArray<Any> = SparseArray()
    /**
     * Keyed by view id. View.NO_ID means the row's root view, and a repeated id replaces the
     * earlier listener.
     */
    private val clickListeners: SparseArray<(View, TabItem<MutableLiveData<Int>?>) -> Unit> =
        SparseArray()
    /**
     * The default predicate, used unless setHandler is called before build().
     */
    private var handler: (TabItem<MutableLiveData<Int>?>) -> Boolean = AlwaysTruePredicate
    private var bindHandler: (ViewDataBinding, TabItem<MutableLiveData<Int>?>, Int, Int) -> Unit = NoOpItemAction

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Builder<TabItem<MutableLiveData<Int>?>> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<TabItem<MutableLiveData<Int>?>> {
        return object : ItemBinding<TabItem<MutableLiveData<Int>?>> {

            /**
             * SparseArray.clone() makes a shallow copy, so putExtra or setOnItemClickListener
             * calls made after build() don't reach this binding.
             */
            override val extras = this@ItemBindingBuilder.extras.clone()
            override val diffCallback = this@ItemBindingBuilder.diffCallback
            private val clickListeners = this@ItemBindingBuilder.clickListeners.clone()
            override val itemVariableId = this@ItemBindingBuilder.itemVariableId
            override val positionVariableId = this@ItemBindingBuilder.positionVariableId
            override val itemCountVariableId = this@ItemBindingBuilder.itemCountVariableId
            /**
             * The owner is captured when build() runs, so setLifecycleOwner has to come first.
             */
            override val lifecycleOwner = this@ItemBindingBuilder.lifecycleOwner
            private val handler = this@ItemBindingBuilder.handler
            override val layoutResId = this@ItemBindingBuilder.layoutResId

            @Suppress("UNCHECKED_CAST")
            override fun canHandle(item: Any?) =
                item is TabItem<*> && handler(item as TabItem<MutableLiveData<Int>?>)

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int,
            ) {
                // Unlike the other fields, bindHandler is read from the builder on every bind
                // rather than captured in build().
                this@ItemBindingBuilder.bindHandler(
                    binding, (item as TabItem<MutableLiveData<Int>?>), position, itemCount
                )
            }

            @Suppress("UNCHECKED_CAST")
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.apply {
                    // SparseArray iterates in ascending key order, so listeners are attached in
                    // view-id order.
                    for (i in 0 until size()) {
                        val id = keyAt(i)
                        val listener = valueAt(i)
                        // A key of -1 attaches the listener to the item's root view.
                        val targetView = if (id == View.NO_ID) view else view.findViewById<View>(id)
                        // setOnClickListener replaces any earlier listener on that view, so
                        // calling this on each bind makes clicks report the currently bound item.
                        targetView.setOnClickListener {
                            listener(it, item as TabItem<MutableLiveData<Int>?>)
                        }
                    }
                }
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): Builder<TabItem<MutableLiveData<Int>?>> {
        extras.put(id, value)
        return this
    }

    override fun setHandler(handler: (TabItem<MutableLiveData<Int>?>) -> Boolean): Builder<TabItem<MutableLiveData<Int>?>> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): Builder<TabItem<MutableLiveData<Int>?>> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): Builder<TabItem<MutableLiveData<Int>?>> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        onClickListener: (View, TabItem<MutableLiveData<Int>?>) -> Unit,
    ): Builder<TabItem<MutableLiveData<Int>?>> {
        // SparseArray.put overwrites an existing entry, so each view id holds at most one
        // listener.
        clickListeners.put(id, onClickListener)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): Builder<TabItem<MutableLiveData<Int>?>> {
        this.positionVariableId = positionVariableId
        return this
    }
}
