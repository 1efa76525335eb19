package app.binding

import app.layout.VisibilityListener
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.team.TeamsFragment

class TeamsBackCallback(private val fragment: TeamsFragment) : VisibilityListener{
    override fun onEnabledChanged(enabled: Boolean) {
        // Bottom nav hides while the callback is enabled; hosts other than MainActivity, or no
        // activity, are ignored.
        if(fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).updateBottomNavVisibility(!enabled)
        }
    }
}
