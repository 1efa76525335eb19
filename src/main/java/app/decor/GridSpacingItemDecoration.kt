/*
 * Adds spacing around grid items: the outer spacing values at the grid's edges and half of spacing
 * on each inner side, so adjacent items are separated by the full spacing. Row starts and ends are
 * found from the span sizes of the attached GridLayoutManager.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Set on every getItemOffsets call; until then getSpanSize reports 1 for any position.
     */
    var recyclerView: RecyclerView? = null
    var spacingLeft = 0
    var spacingTop = 0
    var spacingRight = 0
    var spacingBottom = 0
    var spacing = 0

    constructor() {}
    constructor(spacingLeft: Int, spacingTop: Int, spacingRight: Int, spacingBottom: Int, spacing: Int) {
        this.spacingLeft = spacingLeft
        this.spacingTop = spacingTop
        this.spacingRight = spacingRight
        this.spacingBottom = spacingBottom
        this.spacing = spacing
    }

    fun getSpanSize(position: Int): Int {
        val layoutManager = recyclerView?.layoutManager as? GridLayoutManager
        return layoutManager?.spanSizeLookup?.getSpanSize(position) ?: 1
    }

    /**
     * True for full-width items or for positions at a multiple of spanCount, e.g. position 3 with
     * spanCount 3.
     */
    fun isFirstInSpan(position: Int, spanCount: Int, spanSize: Int) =
        spanCount == spanSize || position % spanCount == 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        recyclerView = parent
        super.getItemOffsets(outRect, view, parent, state)
        if (state.itemCount <= 0)
            return
        val childPosition = parent.getChildAdapterPosition(view)
        val layoutManager = recyclerView?.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val currentSpanSize = getSpanSize(childPosition)
        outRect.top = if (childPosition < spanCount) spacingTop else spacing / 2
        outRect.left = if (isFirstInSpan(childPosition, spanCount, currentSpanSize)) spacingLeft else spacing / 2
        outRect.right = if (isFirstInSpan(childPosition + 1, spanCount, getSpanSize(childPosition + 1))) spacingRight else spacing / 2
        val itemCount = recyclerView?.adapter?.itemCount ?: 0
        // With 7 items and spanCount 3, position 6 is last and therefore bottom, while position 5
        // is not because position 6 starts a new row.
        val isBottomChild = childPosition == itemCount - 1 || childPosition >= itemCount - spanCount && (childPosition + 1 until itemCount).none { isFirstInSpan(it, spanCount, getSpanSize(it)) }
        outRect.bottom = if (isBottomChild) spacingBottom else spacing / 2
    }
}
