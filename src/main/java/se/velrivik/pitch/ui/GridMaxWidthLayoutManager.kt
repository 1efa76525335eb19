package se.velrivik.pitch.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose column count and span lookup the binding sets as plain fields (GridRecyclerBinding:
 * columnCount from the answers, spanSizeLookup = MaxWidthSpanSizeLookup); both take effect at the
 * next layout pass. MaxWidthSpanSizeLookup lets the last item of an incomplete row take the spans
 * left free, so it reads the item and span counts here.
 */
class GridMaxWidthLayoutManager : GridLayoutManager {

    constructor(context: Context) : super(context, 1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /** Columns wanted; 0 or less keeps the current span count. */
    @JvmField
    var columnCount: Int = 0

    /** The span lookup to use from the next layout on (null keeps the current one). */
    @JvmField
    var spanSizeLookup: SpanSizeLookup? = null

    /** Items in the adapter. */
    val totalItemCount: Int get() = itemCount

    /** Spans (columns) the grid has now. */
    val currentSpanCount: Int get() = getSpanCount()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (columnCount > 0 && getSpanCount() != columnCount) setSpanCount(columnCount)
        spanSizeLookup?.let { if (getSpanSizeLookup() !== it) setSpanSizeLookup(it) }
        super.onLayoutChildren(recycler, state)
    }
}
