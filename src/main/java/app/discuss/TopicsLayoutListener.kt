/*
 * Runs once after a layout pass of the topics list, then schedules ScrollToTopRunnable to run 100
 * ms later; any exception inside is swallowed.
 */
package app.discuss

import android.view.ViewTreeObserver
import app.databinding.DiscussBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class TopicsLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: DiscussBinding,
    private val fragment: DiscussFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The stored observer may no longer be alive, and ViewTreeObserver throws when used in
        // that state, so the list's current observer is used instead.
        runCatching {
            (if (observer.isAlive) observer else binding.elementsList.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            binding.elementsList.postDelayed(ScrollToTopRunnable(binding, fragment), 100)
        }
    }
}
