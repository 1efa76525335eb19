/*
 * Pages are built from the list that setItems stores, and the list is rebuilt in full on every
 * change. instantiateItem returns the page's ViewDataBinding as its key object, and
 * isViewFromObject and destroyItem read that binding's root back. bindingFor is the single lookup
 * for both filtering and inflating, so the two always agree on which binding shows an item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet

/**
 * ViewPager adapter driven by an ItemBindingSet: each page shows its item with the first
 * ItemBinding that can handle it, with item, position, count and extras set as binding variables.
 */
class BindingPagerAdapter(private val bindingSet: ItemBindingSet) : PagerAdapter() {

    var items: List<Any> = emptyList()
        private set

    /**
     * Items that no binding can show are dropped.
     */
    fun setItems(newItems: Iterable<*>?) {
        // A null argument gives an empty list, and null elements are dropped before the binding
        // check.
        items = newItems?.filterNotNull()?.filter { bindingFor(it) != null } ?: emptyList()
        notifyDataSetChanged()
    }

    private fun bindingFor(item: Any): ItemBinding<*>? = bindingSet.itemBindings.firstOrNull { it.canHandle(item) }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = (obj as ViewDataBinding).root === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // setItems kept only items with a binding, so the same lookup finds one here.
        val itemBinding = bindingFor(item)!!
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context), itemBinding.layoutResId, container, false
        )
        // The item binding's own owner wins; the set's owner is the fallback.
        binding.lifecycleOwner = itemBinding.lifecycleOwner ?: bindingSet.lifecycleOwner
        // A variable id of 0 means that variable is not set.
        if (itemBinding.itemVariableId != 0) binding.setVariable(itemBinding.itemVariableId, item)
        if (itemBinding.positionVariableId != 0) binding.setVariable(itemBinding.positionVariableId, position)
        if (itemBinding.itemCountVariableId != 0) binding.setVariable(itemBinding.itemCountVariableId, items.size)
        itemBinding.extras?.let { extras ->
            for (index in 0 until extras.size()) binding.setVariable(extras.keyAt(index), extras.valueAt(index))
        }
        itemBinding.onBindViewBinding(binding, item, position, items.size)
        itemBinding.setupClickListeners(binding.root, item)
        // The values are applied now, so the page is fully bound before it joins the container.
        binding.executePendingBindings()
        container.addView(binding.root)
        // The returned binding is the object that destroyItem and isViewFromObject receive.
        return binding
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as ViewDataBinding).root)
    }

    /**
     * Pages are rebuilt when the items change.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
