/*
 * Smoothly scrolls a topic's feed list back to its first item, stopping with that item aligned to
 * the top. Nothing happens when the list has no layout manager or one that is not a
 * LinearLayoutManager.
 */
package app.binding2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicDetailsBinding2
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class ScrollToTopRunnable2(
        private val topicFragment: TopicDetailsFragmentNew,
        private val binding: TopicDetailsBinding2
) : Runnable {
    override fun run() {
        val context = topicFragment.context
        val topSmoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(context).apply {
            targetPosition = 0
        }
        binding.feedList.layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                layoutManager.startSmoothScroll(topSmoothScroller)
            }
        }
    }
}
