package scroll

import androidx.recyclerview.widget.RecyclerView

/** Brings a list back to its first row, smoothly or at once (posted after new items arrive). */
class ScrollRunnable(private val list: RecyclerView, private val smooth: Boolean) : Runnable {
    override fun run() {
        if (smooth) list.smoothScrollToPosition(0) else list.scrollToPosition(0)
    }
}
