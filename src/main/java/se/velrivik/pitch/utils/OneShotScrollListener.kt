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
        // runCatching swallows any failure, such as removing a listener from a ViewTreeObserver
        // that is no longer alive.
        runCatching {
            // The listener is removed first so that later layout passes don't start the scroll
            // again.
            observer.removeOnGlobalLayoutListener(this)
            val scroller = CallbackLayoutManager(position, onComplete, recyclerView.context).apply {
                targetPosition = 0
            }
            // With a different layout manager, no scroll starts.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.startSmoothScroll(scroller)
        }
    }
}
