/*
 * A keyboard visibility listener that passes the inverse of the keyboard state to the main
 * activity's bottom navigation. It does nothing when the fragment's activity is not MainActivity.
 */
package app.binding

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.team.TeamsFragment

class TeamsBackCallback(private val fragment: TeamsFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(enabled: Boolean) {
        if(fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).updateBottomNavVisibility(!enabled)
        }
    }
}
