/*
 * Smoothly scrolls the topic details list back to its first item so that the item ends at the top
 * edge. Nothing happens if the list's layout manager is not a LinearLayoutManager.
 */
package app.binding2

import androidx.recyclerview.widget.LinearLayoutManager
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import app.databinding.TopicDetailsBinding

class TopicListResetRunnable(
        val fragment: TopicDetailsFragment,
        val binding: TopicDetailsBinding
) : Runnable {

    override fun run() {
        val context = fragment.context
        val scroller = TopSnapSmoothScroller(context).apply { targetPosition = 0 }
        (binding.elementsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
    }
}
