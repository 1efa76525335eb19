package app.binding2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touches on the promo header count as touching the story (the touch state goes to the pager), and
 * are not consumed, so the header's click still toggles the sheet.
 */
class PromoTouchListener(private val fragment: StoriesFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean = fragment.onPlayerTouch(event)
}
