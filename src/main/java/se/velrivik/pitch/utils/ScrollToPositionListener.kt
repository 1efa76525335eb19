/*
 * One-shot layout listener: after the first layout it unregisters itself, logs, and smooth-scrolls
 * a linear list so item position ends at the top; exceptions are swallowed.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollToPositionListener(
    private val observer: ViewTreeObserver,
    private val position: Int,
    private val recyclerView: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing through a dead observer throws, so the view's live observer stands in.
        runCatching {
            (if (observer.isAlive) observer else recyclerView.viewTreeObserver).removeOnGlobalLayoutListener(this)
            Loggers.logger.d("Scrolling to item #$position")
            ItemSmoothScroller(recyclerView.context).apply { targetPosition = position }.also {
                (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(it)
            }
        }
    }
}
