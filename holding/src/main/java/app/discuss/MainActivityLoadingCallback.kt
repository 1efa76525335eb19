package app.discuss

import layout.LoadingCallback
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class MainActivityLoadingCallback(private val fragment: DiscussFragment) : LoadingCallback {
    /**
     * Hides the bottom navigation while loading; no effect outside MainActivity.
     */
    override fun onLoadingStateChanged(loading: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!loading)
    }
}
