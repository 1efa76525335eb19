/*
 * Each scroll callback that the mode lets through asks the snap helper for its snap view and turns
 * that view into a position through the layout manager. The position is reported only when it
 * differs from the last one reported, which is the only state kept.
 */
package se.velrivik.pitch.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.decor.PageSelectionListener

/**
 * Tells the listener which item the snap helper has snapped to, each time it changes: while
 * scrolling (NOTIFY_ON_SCROLL) or only when scrolling stops (NOTIFY_ON_SCROLL_STATE_IDLE).
 */
class ScrollNotifier(
    private val linearSnapHelper: SnapHelper,
    private val mode: Mode,
    private val pageSelectionListener: PageSelectionListener?,
) : RecyclerView.OnScrollListener() {

    enum class Mode { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    /**
     * Starts at NO_POSITION, so the first snap view found is always reported, e.g. position 0 on
     * the first idle.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode == Mode.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode == Mode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no snap view, for example an empty list, it returns and leaves
        // snapPosition unchanged.
        val snapView = linearSnapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            pageSelectionListener?.onPageSelected(position)
        }
    }
}
