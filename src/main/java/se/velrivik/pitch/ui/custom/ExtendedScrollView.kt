/*
 * Scroll view whose scrolling can be turned off, either from the scrollingEnabled XML attribute
 * (default true) or at runtime through setScrollingEnabled. When it is off, it neither intercepts
 * touches from children nor accepts the initial press.
 */
package se.velrivik.pitch.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import se.velrivik.pitch.kbfc.R

class ExtendedScrollView(context: Context, attrs: AttributeSet?) : ScrollView(
    context,
    attrs,
    0
) {

    private var scrollingEnabled = true

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.ExtendedScrollView)
            setScrollingEnabled(typedArray.getBoolean(R.styleable.ExtendedScrollView_scrollingEnabled, scrollingEnabled))
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = when {
        !scrollingEnabled -> false
        else -> super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = when {
        // Only ACTION_DOWN is gated, so a gesture that began while scrolling was enabled keeps
        // scrolling even if it is disabled midway.
        ev?.action == MotionEvent.ACTION_DOWN -> when {
            scrollingEnabled -> super.onTouchEvent(ev)
            else -> false
        }
        else -> super.onTouchEvent(ev)
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
