/*
 * Page callback for the stories pager. On each selection it posts the new position and cancels the
 * fragment's pending task on the handler. It then stores a new PageSelectRunnable as the pending
 * task and runs it right away.
 */
package app.binding2

import androidx.viewpager2.widget.ViewPager2
import app.playback.PageSelectRunnable
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesPageChangeCallback(
    private val fragment: StoriesListFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectedCountLiveData.postValue(position)
        fragment.pendingTask?.let { fragment.handler.removeCallbacks(it) }
        val runnable = PageSelectRunnable(fragment, position)
        fragment.pendingTask = runnable
        runnable.run()
    }
}
