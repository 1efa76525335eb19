package discuss

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

/**
 * While the keyboard is open the forum hides the bottom navigation, and shows it again once the
 * keyboard closes. Nothing happens while the fragment's activity is not a MainActivity.
 */
class DiscussKeyboardListener(private val fragment: DiscussFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!isOpen)
    }
}
