/*
 * Tree scroll listener for a NestedScrollView that measures how far the last child's bottom lies
 * below the visible area and runs callbacks on reaching or leaving the bottom. It unregisters
 * itself once the tree observer is dead and skips work while the ignore tag is true.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import se.velrivik.pitch.kbfc.R

/**
 * A scroll listener which simply calls the [onBottomReached] runnable when the scroll view is
 * scrolled to the bottom.
 */
class ScrollBottomListener(
    private val scrollView: NestedScrollView,
    private val threshold: Int?,
    private val onBottomReached: Runnable?,
    private val onLeaveBottom: Runnable?
) : ViewTreeObserver.OnScrollChangedListener {
    /**
     * Lets onLeaveBottom run once per departure instead of on every scroll away from the bottom.
     */
    private var wasAtBottom = false

    override fun onScrollChanged() {
        // Any exception, such as a null child when the view is empty, is swallowed.
        runCatching {
            if (!scrollView.viewTreeObserver.isAlive) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
                scrollView.setTag(R.id.tag_on_scroll_listener, null)
            } else if (scrollView.getTag(R.id.tag_ignore_scroll) != true) {
                val childView = scrollView.getChildAt(scrollView.childCount - 1)
                // Content pixels below the viewport; for example, child bottom 2000, height 800
                // and scrollY 1150 give 50, which counts as bottom with threshold 64 (null means
                // 0).
                val diff = childView.bottom - (scrollView.height + scrollView.scrollY)
                val atBottom = if (diff <= (threshold ?: 0)) {
                    true
                } else false
                if (atBottom) {
                    wasAtBottom = true
                    // Runs on every scroll event while at the bottom, not just the first.
                    onBottomReached?.run()
                } else if (wasAtBottom && diff > (threshold ?: 0)) {
                    wasAtBottom = false
                    onLeaveBottom?.run()
                }
            }
        }
    }
}
