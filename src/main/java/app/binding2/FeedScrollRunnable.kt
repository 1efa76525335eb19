/*
 * Expands the app bar at once, without animation, and then calls scrollOnLayoutThen on the feed
 * list.
 */
package app.binding2

import app.databinding.FeedFragmentBinding
import se.velrivik.pitch.utils.scrollOnLayoutThen

class FeedScrollRunnable(private val binding: FeedFragmentBinding) : Runnable {

    override fun run() {
        with(binding) {
            with(appBar) {
                setExpanded(true, false)
            }

            binding.feedList.scrollOnLayoutThen()
        }
    }
}
