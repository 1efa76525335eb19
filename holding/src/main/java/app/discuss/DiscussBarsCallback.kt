package app.discuss

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import layout.BarVisibilityListener

class DiscussBarsCallback(private val fragment: PagedDiscussFragment) : BarVisibilityListener {
    /**
     * The bottom navigation is shown exactly when these bars are hidden. Nothing happens while the
     * fragment's activity is not a MainActivity.
     */
    override fun onBarVisibilityChanged(visible: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!visible)
    }
}
