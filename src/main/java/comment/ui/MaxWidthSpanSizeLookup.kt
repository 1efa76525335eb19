package comment.ui

import androidx.recyclerview.widget.GridLayoutManager

import se.velrivik.pitch.ui.GridMaxWidthLayoutManager

class MaxWidthSpanSizeLookup(private val layoutManager: GridMaxWidthLayoutManager) :
    GridLayoutManager.SpanSizeLookup() {
    // The last item stretches over the spans left free in an incomplete last row
    override fun getSpanSize(position: Int): Int {
        val itemCount = layoutManager.totalItemCount
        val spanCount = layoutManager.currentSpanCount
        val itemCountInLastRow = itemCount % spanCount
        // With 3 spans and 7 items, 7 % 3 = 1, so the last item takes 3 + 1 - 1 = 3 spans.
        return if(itemCountInLastRow == 0 || position != itemCount - 1) 1 else spanCount + 1 - itemCountInLastRow
    }
}
