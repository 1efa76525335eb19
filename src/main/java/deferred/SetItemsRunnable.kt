package deferred

import app.adapter.BindingAdapter

/**
 * Submits items to a BindingAdapter later, when a running item animation is over.
 */
class SetItemsRunnable(private val adapter: BindingAdapter, private val items: Iterable<*>?) : Runnable {
    override fun run() {
        adapter.submitList(items)
    }
}
