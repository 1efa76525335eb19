package deferred

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.utils.scrollToItem

/**
 * Scrolls a list once its items are in: to the last of the given items when an item list is
 * given (after the items were added), otherwise to the given item.
 */
class ItemsRunnable(private val recyclerView: RecyclerView, private val target: Any?) : Runnable {
    override fun run() {
        if (target is Iterable<*>) {
            val count = target.count()
            if (count > 0) recyclerView.smoothScrollToPosition(count - 1)
        } else {
            recyclerView.scrollToItem(target)
        }
    }
}
