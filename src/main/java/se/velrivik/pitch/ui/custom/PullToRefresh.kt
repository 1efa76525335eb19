/*
 * Pull-to-refresh layout that stops intercepting a gesture once it drifts sideways past the touch
 * slop, leaving horizontal drags to its children.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PullToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX: Float = 0f


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                MotionEvent.obtain(ev).also {
                    touchDownX = it.x
                    it.recycle()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Returns false without asking super, e.g. for a 20 px sideways move against a 16
                // px slop.
                if (Math.abs(ev.x - touchDownX) > touchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
