/*
 * One-shot layout listener: after the first layout it unregisters itself and smooth-scrolls a
 * linear list to its last item, doing nothing for an empty or missing adapter; exceptions are
 * swallowed.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollToLastItemListener(
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView,
    private val position: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A dead observer throws on removal, so the view's current observer is used instead.
        runCatching {
            (if (observer.isAlive) observer else recyclerView.viewTreeObserver).removeOnGlobalLayoutListener(this)
            recyclerView.adapter?.itemCount?.minus(1)?.takeIf { it >= 0 }?.let {
                SnapPreferenceScroller(position, recyclerView.context).apply {
                    targetPosition = it
                    (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(this)
                }
            }
        }
    }
}
