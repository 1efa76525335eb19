package se.velrivik.pitch.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionRunnable(
    val recyclerView: RecyclerView,
    val position: Int,
    val onReady: (ready: RecyclerView.ViewHolder) -> Unit
) : Runnable {
    override fun run() {

        // Stops when the adapter holds items but not the position. An empty adapter may still be
        // waiting for its list (a binding sets it on the next frame), so the retries go on.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount > 0 && position !in 0 until itemCount) {
            return
        }

        // While layout is suppressed, retries every 100 ms without scrolling.
        if (recyclerView.isLayoutSuppressed) {
            recyclerView.postDelayed(this, 100)
            return
        }

        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            0
        )
            ?: recyclerView.scrollToPosition(position)

        // Until the holder exists, scrolls again every 100 ms. onReady runs once the holder is
        // found.
        recyclerView.findViewHolderForAdapterPosition(position)?.also(onReady) ?: recyclerView.postDelayed(
            this,
            100
        )
    }
}
