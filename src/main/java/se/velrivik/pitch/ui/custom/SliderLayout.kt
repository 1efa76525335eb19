/*
 * Before/after slider: the first two children are stacked layers and the third is a thumb dragged
 * along the width. Each move shifts the thumb's start margin and re-clips the layers, so the first
 * shows on the leading side of a divider and the second on the trailing side. Reaching the end
 * posts onSwipeEnd.
 */
package se.velrivik.pitch.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.state.ChatMessageState
import callbacks.ClipBoundsUpdater
import kotlin.math.abs

class SliderLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Distance in px of the thumb from the leading edge, kept between 0 and width minus thumb
     * width.
     */
    private var thumbOffset = initialOffset
    private var lastTouchX = 0f
    private var firstView: View? = null
    private var secondView: View? = null
    private var thumbView: View? = null

    val onSwipeEnd = ChatMessageState<Unit>()

    companion object {
        private const val initialOffset = 0
    }

    fun updateClipBounds() {
        // Does nothing until all three children are present.
        val localThumb = thumbView ?: return
        val localFirst = firstView ?: return
        val localSecond = secondView ?: return

        // Left to right, a 40 px thumb at offset 100 puts the divider at 120; right to left, the offset counts from the right edge.
        val dividerPosition = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) width - localThumb.width / 2 - thumbOffset else localThumb.width / 2 + thumbOffset

        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            localFirst.clipBounds = Rect(dividerPosition, localSecond.top, localSecond.right, localSecond.bottom)
            localSecond.clipBounds = Rect(localFirst.left, localFirst.top, dividerPosition, localFirst.bottom)
        } else {
            localSecond.clipBounds = Rect(dividerPosition, localSecond.top, localSecond.right, localSecond.bottom)
            localFirst.clipBounds = Rect(localFirst.left, localFirst.top, dividerPosition, localFirst.bottom)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = when (ev?.action) {
        // Returns true without calling super, so children do not receive the touch-down.
        MotionEvent.ACTION_DOWN -> {
            lastTouchX = ev.x
            updateClipBounds()
            true
        }
        MotionEvent.ACTION_MOVE -> {

            val x = ev.x
            thumbView?.let { thumb ->
                thumbOffset += (if (layoutDirection == View.LAYOUT_DIRECTION_RTL) lastTouchX - x else x - lastTouchX).toInt()
                if (thumbOffset + thumb.width > width) {
                    thumbOffset = width - thumb.width
                }
                if (thumbOffset < 0) {
                    thumbOffset = 0
                }
                lastTouchX = x
                // Fires within 3% of the track end: width 540 and thumb 40 give a 500 px track, so
                // offsets 486 to 500 trigger it, on every move event in that zone.
                if (abs(1 - thumbOffset.toFloat() / (width - thumb.width)) < 0.03f) {
                    //apply behaviour when swipe at the end
                    onSwipeEnd.postValue(null)
                }
                (thumb.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.marginStart = thumbOffset
                    thumb.layoutParams = layoutParams
                }
            }

            updateClipBounds()

            // The move is consumed only when a thumb exists.
            thumbView != null
        }
        else -> super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(ClipBoundsUpdater(this))
    }

    override fun onViewRemoved(child: View?) {
        // Clearing the slot lets the next added child fill it, since onViewAdded fills the first
        // empty one.
        when (child) {
            firstView -> firstView = null
            secondView -> secondView = null
            thumbView -> thumbView = null
        }
    }

    override fun onViewAdded(child: View?) {
        // Children fill slots in add order: first, second, then thumb; a fourth throws
        // IllegalStateException.
        when {
            firstView == null -> firstView = child
            secondView == null -> secondView = child
            thumbView == null -> thumbView = child
            else -> throw IllegalStateException("Only 2 children and thumb!")
        }
    }
}
