package app.binding2

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.utils.scrollOnLayoutThen

// scrolls the list using the helper's default arguments
class RecyclerScrollRunnable(
        val recyclerView: RecyclerView
) : Runnable {
    /**
     * Wrapping the call lets it be posted or scheduled as a Runnable.
     */
    override fun run() {
        recyclerView.scrollOnLayoutThen()
    }
}
