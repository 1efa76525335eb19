package se.velrivik.pitch.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener which simply calls the [onEndReached] runnable whenever the recycler view is
 * scrolled to the end.
 */
class ScrollEndListener(
    private val onEndReached: Runnable?
) : RecyclerView.OnScrollListener() {
    /**
     * This runs on every scroll event while the condition holds, so onEndReached can fire many
     * times. Layout managers that are not LinearLayoutManager never trigger it.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.layoutManager.let { it as? LinearLayoutManager }?.also { layoutManager ->
            if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                onEndReached?.run()
            }
        }
    }
}
