/*
 * Watches the shop grid's scrolling and asks the fragment to reset the grid once the user has
 * scrolled up to the very top. The check runs on each scroll step while the user is dragging, and
 * once more when scrolling settles to idle. Both paths go through maybeRefreshAtTop, which depends
 * on isScrollingUp as last set by onScrolled.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.recyclerview.widget.RecyclerView

class ShopScrollListener(val fragment: ShopFragment) : RecyclerView.OnScrollListener() {
    var isScrollingUp = false
    var isDragging = false
    /**
     * Resets the grid only when the last scroll moved upward and findFirstCompletelyVisibleItemPosition() returns 0. Does nothing
     * while the manager is null.
     */
    fun maybeRefreshAtTop() {
        if (isScrollingUp) {
            val manager = fragment.getGridLayoutManager()
            if (manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                fragment.resetGridScroll()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Every state except DRAGGING, including SETTLING after a fling, clears the flag, so fling
        // steps do not trigger the per-step check.
        isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeRefreshAtTop()
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A dy of 0 also clears the flag, so only a step with negative dy arms the top check.
        isScrollingUp = dy < 0
        if (isDragging) {
            maybeRefreshAtTop()
        }
    }
}
