/*
 * Hides the bottom navigation of MainActivity while the reported flag is true and shows it again
 * when the flag is false; outside MainActivity nothing happens.
 */
package app.discuss

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class MainActivityLoadingCallback(private val fragment: DiscussFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(loading: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomNavVisibility(!loading)
    }
}
