package app.binding2

import android.view.View
import se.velrivik.pitch.utils.NavigationUtils

/**
 * While the comment input has focus the idle reset is stopped, so the item does not move on while
 * the user types; losing focus hides the keyboard and restarts the reset (15 s).
 */
class CommentFocusListener(private val fragment: StoriesFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        fragment.idleHandler.removeCallbacksAndMessages(null)
        if (!hasFocus) {
            NavigationUtils.hideKeyboard(v)
            fragment.idleHandler.postDelayed(ResetFlagRunnable(fragment), 15000L)
        }
    }
}
