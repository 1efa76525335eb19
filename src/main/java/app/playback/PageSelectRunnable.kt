package app.playback

import app.binding2.StoriesFragmentResolver
import se.velrivik.pitch.ui.fragment.StoriesListFragment

/**
 * The stories pager settled on [position]: only that page's StoriesFragment gets the touch listener
 * (StoriesFragmentResolver), and the system bars follow the page now shown. While the page's
 * fragment is not created yet, the runnable tries again 50 ms later (StoriesPageChangeCallback
 * keeps it as the pending task, so a newer selection cancels it).
 */
class PageSelectRunnable(private val fragment: StoriesListFragment, private val position: Int) : Runnable {
    override fun run() {
        if (!fragment.hasBinding) return
        val adapter = fragment.binding.pager.adapter as? StoriesListFragment.StoriesPagerAdapter ?: return
        val pages = adapter.fragments
        if (pages.get(position) == null) {
            fragment.handler.postDelayed(this, 50L)
            return
        }
        val resolver = StoriesFragmentResolver(position, fragment)
        for (index in 0 until pages.size()) {
            resolver.invoke(pages.keyAt(index).toLong(), pages.valueAt(index))
        }
        fragment.applySystemBarStyle()
    }
}
