package app.discuss

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class TopicSmoothScroller(private val fragment: DiscussFragment, context: Context?) : LinearSmoothScroller(context) {
    // Snap the target item to the start of the list
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    /**
     * The base behaviour runs first, then the fragment schedules another topics scroll.
     */
    override fun onStop() {
        super.onStop()
        fragment.scheduleTopicsScroll()
    }
}
