/*
 * A RecyclerView that always shows its rows through its own ElementsAdapter, except in the layout
 * editor, where the normal adapter handling stays. The item layout comes from the elementLayout
 * attribute and the binding rules from an ItemBindingSet, whose diff callback is copied into
 * diffCallback on every change. The adapter and its diff callback are both given this view. Nested
 * types supply a data source that hands over a whole collection at once, plus view holders for
 * bound, loading and plain rows.
 */
package se.velrivik.pitch.ui.custom

import app.adapter.DefaultDiffCallback
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.elements.ElementsAdapter
import app.ui.elements.ElementsDiffCallback
import se.velrivik.pitch.kbfc.R

class ElementsListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    var elementsBindCallback: ((Any?) -> Unit)? = null
    /**
     * Defaults to the platform's one-line text item, which LoadingViewHolder recognises.
     */
    @LayoutRes
    internal var layoutResId: Int = android.R.layout.simple_list_item_1
    internal var itemBindingRegistry: ItemBindingSet = ItemBindingSetBuilder().build()
    internal val inflater: LayoutInflater = LayoutInflater.from(context)
    var diffCallback: DiffUtil.ItemCallback<Any> = DefaultDiffCallback()
    internal val elementsAdapter = ElementsAdapter(this, ElementsDiffCallback(this))

    init {
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.ElementsListView)) {
                layoutResId = getResourceId(R.styleable.ElementsListView_elementLayout, layoutResId)
                recycle()
            }
        }
        // isInEditMode is true in the layout editor preview, where this adapter is not installed.
        if (!isInEditMode) {
            super.setAdapter(elementsAdapter)
        }
    }

    override fun getAdapter(): Adapter<*>? {
        if (isInEditMode) return super.getAdapter()
        // Callers always get elementsAdapter, never an adapter passed to setAdapter.
        return elementsAdapter
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Only the layout editor may set an adapter.
        if (isInEditMode) {
            super.setAdapter(adapter)
        }
        Log.w("ElementsListView", "setAdapter is not supported")
    }

    fun setItemBinding(itemBinding: ItemBinding<*>) {
        // Wraps a single binding in a new set, which drops any bindings registered before.
        val builder = ItemBindingSetBuilder()
        builder.addItemBinding(itemBinding)
        this.setItemBindingRegistry(builder.build())
    }

    @Suppress("UNCHECKED_CAST")
    fun setItemBindingRegistry(itemBindingRegistry: ItemBindingSet) {
        this.itemBindingRegistry = itemBindingRegistry
        // The set's diff callback is cast to take Any, since the list holds mixed item types.
        diffCallback = itemBindingRegistry.diffCallback as DiffUtil.ItemCallback<Any>
        // Rebinds every row with the new rules.
        elementsAdapter.notifyDataSetChanged()
    }

    class ElementsDataSource(collection: Iterable<*>) : PositionalDataSource<Any>() {
        @Suppress("UNCHECKED_CAST")
        private val items: List<Any> = collection.toList() as List<Any>

        override fun loadInitial(
            params: LoadInitialParams,
            callback: LoadInitialCallback<Any>
        ) {
            // Hands over the whole collection as one page at position 0, with a total count equal
            // to its size; for example, 5 items give onResult(items, 0, 5).
            callback.onResult(items, 0, items.size)
        }

        override fun loadRange(
            params: LoadRangeParams,
            callback: LoadRangeCallback<Any>
        ) {
        }
    }

    interface ItemBinder {
        fun bind(view: View, position: Int, viewType: Int)

        @get:LayoutRes
        val layoutResId: Int
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }

    /**
     * Keeps the ItemBinding that made the row together with the row's data binding.
     */
    class BindingViewHolder(
        val itemBinding: ItemBinding<*>,
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(
        @LayoutRes layout: Int,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
    ) {
        init {
            // The default layout gets the loading string in its text1 view. Any other layout is
            // bound through data binding, and any failure there is discarded, leaving the inflated
            // view unbound.
            if (layout == android.R.layout.simple_list_item_1) {
                itemView.findViewById<TextView>(android.R.id.text1)
                        .setText(R.string.loading)
            } else {
                runCatching {
                    val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
                    binding?.executePendingBindings()
                }
            }
        }
    }

    class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
