package app.binding

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that aligns the target view with the start of the list
 */
class TopSnappingScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // Aligns the target's top edge with the list's top edge.
        return SNAP_TO_START
    }

}
