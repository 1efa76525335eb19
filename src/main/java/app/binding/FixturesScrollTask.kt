/*
 * A runnable that smooth-scrolls the fixtures list so the item at the given position is aligned
 * with the top edge.
 */
package app.binding

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesScrollTask(
    private val fragment: FixturesResultsFragment,
    private val position: Int?,
    private val binding: FixturesResultsFragmentBinding
) : Runnable {
    override fun run() {
        // The position must be non-null here. If the list's layout manager is not a
        // LinearLayoutManager, no scroll starts.
        TopSnappingScroller(fragment.context)
            .apply { targetPosition = position!! }
            .apply {
                val layoutManager = binding.list.layoutManager
                (layoutManager as? LinearLayoutManager)?.startSmoothScroll(this)
            }
    }
}
