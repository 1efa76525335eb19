/*
 * Runs once after a layout pass of the feed: it unregisters itself and then posts a
 * FeedScrollRunnable to run 100 ms later.
 */
package app.binding2

import android.view.ViewTreeObserver
import app.databinding.FeedFragmentBinding

class FeedLayoutListener(private val observer: ViewTreeObserver,
                         private val binding: FeedFragmentBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Failures while detaching or scheduling the scroll are ignored.
        runCatching {
            (if (observer.isAlive) observer else binding.feedList.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            binding.feedList.postDelayed(FeedScrollRunnable(binding), 100)
        }
    }
}
