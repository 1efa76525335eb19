package app.binding2

/**
 * Runs 4 s after an item is shown: the loading progress is put away and the navigation bars go
 * back to the screen's style (StoriesFragment.resetPlayerView), unless the view is gone.
 */
class AutoHideRunnable(private val fragment: StoriesFragment) : Runnable {
    override fun run() {
        if (fragment.hasBinding && fragment.isAdded) fragment.resetPlayerView()
    }
}
