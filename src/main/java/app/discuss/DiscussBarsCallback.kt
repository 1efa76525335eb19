/*
 * Hides the main activity's bottom navigation while the soft keyboard is visible and shows it
 * again once the keyboard closes.
 */
package app.discuss

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class DiscussBarsCallback(private val fragment: PagedDiscussFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(visible: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!visible)
    }
}
