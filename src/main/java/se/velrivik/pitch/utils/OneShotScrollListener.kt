package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OneShotScrollListener(
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val onComplete: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // runCatching swallows any failure; a stored ViewTreeObserver that is no longer alive is
        // replaced by the list's current one for the removal.
        runCatching {
            // The listener is removed first so that later layout passes don't start the scroll
            // again.
            (if (observer.isAlive) observer else recyclerView.viewTreeObserver).removeOnGlobalLayoutListener(this)
            val scroller = CallbackLayoutManager(position, onComplete, recyclerView.context).apply {
                targetPosition = 0
            }
            // With a different layout manager, no scroll starts.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.startSmoothScroll(scroller)
        }
    }
}
