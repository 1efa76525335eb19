/*
 * Smooth scroller that lines up the target item with the top edge of the list.
 */
package app.binding2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
