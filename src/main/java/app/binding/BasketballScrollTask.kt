/*
 * A runnable posted after layout that smooth-scrolls the results list so the item at the given
 * position snaps to the top.
 */
package app.binding

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballScrollTask(
        private val fragment: BasketballFixturesResultsFragment,
        private val position: Int?,
        private val binding: AbstractFixturesBinding
) : Runnable {
    override fun run() {
        // The position must be non-null here. The scroll starts only when the layout manager is a
        // LinearLayoutManager; otherwise nothing happens.
        TopSnappingScrollerB(fragment.context)
                .apply { targetPosition = position!! }
                .apply {
                    (binding.resultsList.layoutManager as? LinearLayoutManager?)?.startSmoothScroll(this)
                }
    }
}
