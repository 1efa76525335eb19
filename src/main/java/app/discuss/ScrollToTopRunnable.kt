/*
 * Snaps the app bar open without animation, then smooth-scrolls the topics list to position 0 with
 * TopicSmoothScroller, which calls scheduleTopicsScroll once it stops.
 */
package app.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DiscussBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class ScrollToTopRunnable(private val binding: DiscussBinding, private val fragment: DiscussFragment) : Runnable {
    override fun run() {
        binding.appBar.setExpanded(true, false)
        val scroller = TopicSmoothScroller(fragment, fragment.context).apply { targetPosition = 0 }
        (binding.elementsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
    }
}
