package se.velrivik.pitch.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import itembinding.ItemBinder
import se.velrivik.pitch.kbfc.R

/**
 * The binding adapters the shop screen's binding calls: visibility, tabs built from items,
 * padding, pull-to-refresh and the product/subcategory lists. The list work goes through the
 * ItemBinding adapters of ViewBindingsKt.
 */
object DataBindingAdapters {

    /** Told the position of the tab the user selects (or selects again). */
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.setGone(gone)
    }

    /**
     * Replaces the tabs with one per item (a TabItem: the value it stands for and the title shown
     * when no layout binds it). With a binder each tab's view is its layout bound to the item;
     * without one the tab shows the title. A position kept in tag_selected_position (set
     * while the tab did not exist yet) is selected once its tab is added.
     */
    @JvmStatic
    fun setTabs(tabLayout: TabLayout, items: List<TabItem<*>>?, binder: ItemBinder?) {
        tabLayout.removeAllTabs()
        val count = items?.size ?: return
        val selectedPosition = tabLayout.getTag(R.id.tag_selected_position)
        items.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()
            if (binder != null) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(tabLayout.context), binder.layoutResId, tabLayout, false
                )
                binding.lifecycleOwner = binder.lifecycleOwner
                binder.extras?.let { extras ->
                    for (i in 0 until extras.size()) binding.setVariable(extras.keyAt(i), extras.valueAt(i))
                }
                binder.onBindViewBinding(binding, item, index, count)
                binding.setVariable(binder.itemVariableId, item)
                binding.setVariable(binder.positionVariableId, index)
                binding.setVariable(binder.itemCountVariableId, count)
                tab.customView = binding.root
            } else {
                tab.text = item.title
            }
            tab.tag = item.value
            tabLayout.addTab(tab, selectedPosition == index)
            if (selectedPosition == index) {
                tabLayout.setTag(R.id.tag_selected_position, null)
            }
        }
    }

    @JvmStatic
    fun setOnTabSelected(tabLayout: TabLayout, listener: OnTabSelectedListener?) {
        tabLayout.clearOnTabSelectedListeners()
        listener ?: return
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = listener.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = listener.onTabSelected(tab.position)
        })
    }

    /** Sets the given sides' padding in pixels; a null side keeps its padding. */
    @JvmStatic
    fun setPadding(view: View, left: Float?, top: Float?, right: Float?, bottom: Float?) {
        view.setPadding(
            left?.toInt() ?: view.paddingLeft,
            top?.toInt() ?: view.paddingTop,
            right?.toInt() ?: view.paddingRight,
            bottom?.toInt() ?: view.paddingBottom
        )
    }

    @JvmStatic
    fun setOnRefresh(swipeRefresh: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
        swipeRefresh.setOnRefreshListener(listener)
    }

    @JvmStatic
    fun setRefreshing(swipeRefresh: SwipeRefreshLayout, refreshing: Boolean) {
        swipeRefresh.isRefreshing = refreshing
    }

    /** The list's adapter binds its items with the binder's layout (none: the adapter is removed). */
    @JvmStatic
    fun setItemBinder(recyclerView: RecyclerView, binder: ItemBinder?) {
        recyclerView.bindRecyclerItems(binder)
    }

    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<*>?, animated: Boolean, animatedAfter: Boolean) {
        recyclerView.updateItems(items, animated, animatedAfter)
    }

    /**
     * The room a list inside a scroll view takes: [height] px (the shop grid gets the visible
     * content height once it has products, so it fills the screen under the header and scrolls by
     * itself), or its own content's height when 0.
     */
    @JvmStatic
    fun setRecyclerPadding(recyclerView: RecyclerView, height: Int) {
        val params = recyclerView.layoutParams ?: return
        val newHeight = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        if (params.height != newHeight) {
            params.height = newHeight
            recyclerView.layoutParams = params
        }
    }
}
