package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingItemDecoration(
    @RecyclerView.Orientation   val orientation: Int,
        var start:          Int = 0,
        var top:            Int = 0,
        var end:            Int = 0,
        var bottom:         Int = 0,
        var inner:          Int = 0

) : RecyclerView.ItemDecoration() {

    /** The same spacing above and below every item (the paywall's pager). */
    constructor(@RecyclerView.Orientation orientation: Int, vertical: Int) :
        this(orientation, top = vertical, bottom = vertical)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        // getChildAdapterPosition can return -1. That matches no branch below and leaves the
        // offsets from super.
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemCount <= 0) return

        val lastPosition = itemCount - 1

        when (orientation) {
            // Only the first and last items get offsets; middle items keep those from super. With
            // a single item, position 0 gets the edge value on both sides.
            RecyclerView.VERTICAL -> when (itemPosition) {
                0            -> outRect.set(start, top,   end, if (lastPosition == 0) bottom else inner)
                lastPosition -> outRect.set(start, inner, end, bottom)
            }
            RecyclerView.HORIZONTAL -> when (itemPosition) {
                0            -> outRect.set(start, top, if (lastPosition == 0) end else inner, bottom)
                lastPosition -> outRect.set(inner, top,   end, bottom)
            }
        }
    }
}
