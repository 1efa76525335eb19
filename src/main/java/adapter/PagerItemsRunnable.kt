package adapter

/**
 * Hands items to a BindingPagerAdapter (run on the main thread).
 */
class PagerItemsRunnable(private val adapter: BindingPagerAdapter, private val items: Iterable<*>?) : Runnable {
    override fun run() {
        adapter.setItems(items)
    }
}
