package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.decor.EdgeSpacingItemDecoration

/**
 * Global layout listener that adds edge spacing to the recycler view based on the given width
 * ratio and orientation. This is used to apply a padding to scrolling in grid views.
 */
class GridPaddingLayoutListener(
    private val recyclerView: RecyclerView,
    private val widthRatio: Double,
    @RecyclerView.Orientation private val orientation: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs once: the listener removes itself on the first layout, so the decoration is added
        // only once.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The spacing centres an item that is widthRatio wide. Width 1000 and ratio 0.8 give (0.2
        // × 1000) / 2 = 100 at each end. The width is used for vertical lists too.
        val value = (((1 - widthRatio) * recyclerView.measuredWidth.toDouble()) / 2).toInt()
        val decor = if (orientation != RecyclerView.VERTICAL) {
            EdgeSpacingItemDecoration(orientation = orientation, start = value, end = value)
        } else {
            EdgeSpacingItemDecoration(orientation = orientation, top = value, bottom = value)
        }
        recyclerView.addItemDecoration(decor)
    }
}
