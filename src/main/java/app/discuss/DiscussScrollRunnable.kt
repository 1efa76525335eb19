/*
 * Nudges the topics list back to its top and reopens the app bar, but only while the first item is
 * still on screen.
 */
package app.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class DiscussScrollRunnable(private val fragment: DiscussFragment) : Runnable {
    override fun run() {
        with(fragment) {
            if (hasBinding) {
                val manager = binding.elementsList.layoutManager as LinearLayoutManager
                // Position 0 is the first item of the topics list
                if (manager.findFirstVisibleItemPosition() == 0) {
                    // A first item that is only partly visible is smooth-scrolled fully into view;
                    // the app bar expands, with animation, in both cases.
                    if (manager.findFirstVisibleItemPosition() == 0 && manager.findFirstCompletelyVisibleItemPosition() != 0)
                        binding.elementsList.smoothScrollToPosition(0)
                    binding.appBar.setExpanded(true, true)
                }
            }
        }
    }
}
