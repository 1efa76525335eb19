/*
 * Linear smooth scroller that ends with the target item snapped to the list's start edge.
 */
package app.binding2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
}
