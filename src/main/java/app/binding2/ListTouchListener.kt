package app.binding2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touches on the livestream's comment list keep the screen active: the idle reset is restarted
 * (15 s, as when an item is shown). The touch is not consumed, so the list still scrolls.
 */
class ListTouchListener(private val fragment: StoriesFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.idleHandler.removeCallbacksAndMessages(null)
            fragment.idleHandler.postDelayed(ResetFlagRunnable(fragment), 15000L)
        }
        return false
    }
}
