/*
 * ViewPager that sizes its height to its tallest child. Each child is measured with unbounded
 * height, and the pager is measured again at exactly the largest result, or normally when that
 * result is 0.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

open class WrapContentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        // Keeps up to 16 pages attached on each side of the current one, so their heights count.
        offscreenPageLimit = 16
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measureHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: throw IndexOutOfBoundsException()
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val childHeight = child.measuredHeight
            if (childHeight > measureHeight) {
                measureHeight = childHeight
            }
        }

        if (measureHeight != 0) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
