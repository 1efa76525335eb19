@file:JvmName("ListBindingAdapters")

package app.adapter

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.utils.bindRecyclerItems
import se.velrivik.pitch.utils.submitRecyclerState
import se.velrivik.pitch.utils.updateItems

/*
 * Binding adapters for the item lists of the generated bindings: an ElementsListView keeps its own
 * adapter and item bindings, any other RecyclerView gets a BindingAdapter through ViewBindingsKt.
 */

/** The list's rows are bound with this one item binding; null leaves the list as it is. */
fun setListItemBinding(view: RecyclerView, itemBinding: ItemBinding<*>?) {
    if (view is ElementsListView) {
        if (itemBinding != null) view.setItemBinding(itemBinding)
    } else {
        view.bindRecyclerItems(itemBinding)
    }
}

/** The list's rows are bound with whichever binding of the set handles each item. */
fun setListItemBindings(view: RecyclerView, itemBindings: ItemBindingSet?) {
    if (view is ElementsListView) {
        if (itemBindings != null) view.setItemBindingRegistry(itemBindings)
    } else {
        view.submitRecyclerState(itemBindings, null)
    }
}

/**
 * Shows these items (a list, any other iterable or array; null clears the list). An ElementsListView
 * pages them: a PagedList goes to its adapter as it is (rows follow the pages as they load), other
 * items as a PagedList of their own.
 */
@Suppress("UNCHECKED_CAST")
fun setListItems(view: RecyclerView, items: Any?) {
    val list: List<Any?>? = when (items) {
        null -> null
        is List<*> -> items
        is Iterable<*> -> items.toList()
        is Array<*> -> items.toList()
        else -> listOf(items)
    }
    val adapter = view.adapter
    if (view is ElementsListView && adapter is PagedListAdapter<*, *>) {
        (adapter as PagedListAdapter<Any, *>).submitList(items as? PagedList<Any> ?: list?.let { pagedListOf(it.filterNotNull()) })
    } else {
        view.updateItems(list, false, false)
    }
}

/** A PagedList holding these items, loaded at once (ElementsListView.ElementsDataSource). */
private fun pagedListOf(items: List<Any>): PagedList<Any> =
    PagedList.Builder(
        ElementsListView.ElementsDataSource(items),
        PagedList.Config.Builder().setPageSize(maxOf(1, items.size)).setEnablePlaceholders(false).build()
    )
        .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
        .build()
