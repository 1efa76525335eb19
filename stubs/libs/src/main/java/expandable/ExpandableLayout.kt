package expandable

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the expandable-layout library the app's ExpandableTextView extends (package `expandable`,
 * as the app's imports name it; the library is not served by Maven Central). Own code, only the members
 * the app calls: a layout that shows only the top collapsedHeight pixels of its content while collapsed
 * and all of it when expanded; toggle() animates between the two. The library's own "read more" button
 * and fade shadow are not drawn; setShowButton/setShowShadow only record the choice, which the app
 * always turns off.
 */
open class ExpandableLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var showButton = false
    private var showShadow = false
    private var animationDuration = 300L
    private var collapsedHeight = 0
    private var expansionState = ExpansionState.Expanded
    private var animator: ValueAnimator? = null

    /** The height the layout is cut to, or -1 for no limit (expanded). */
    private var heightLimit = -1

    fun setShowButton(show: Boolean) {
        showButton = show
    }

    fun setShowShadow(show: Boolean) {
        showShadow = show
    }

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setCollapsedHeight(height: Int) {
        collapsedHeight = height
        if (expansionState == ExpansionState.Collapsed && animator == null) {
            heightLimit = height
            requestLayout()
        }
    }

    fun getState(): ExpansionState = expansionState

    /** Switches at once, without animation. */
    fun setState(state: ExpansionState) {
        animator?.cancel()
        animator = null
        expansionState = state
        heightLimit = if (state == ExpansionState.Collapsed) collapsedHeight else -1
        requestLayout()
    }

    /** Animates to the other state. */
    fun toggle() {
        val from = height
        val target = if (expansionState == ExpansionState.Collapsed) ExpansionState.Expanded else ExpansionState.Collapsed
        val to = if (target == ExpansionState.Collapsed) collapsedHeight else fullContentHeight()
        expansionState = target
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                heightLimit = it.animatedValue as Int
                requestLayout()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (animator === animation) {
                        animator = null
                        heightLimit = if (expansionState == ExpansionState.Collapsed) collapsedHeight else -1
                        requestLayout()
                    }
                }
            })
            start()
        }
    }

    private fun fullContentHeight(): Int {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var content = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthSpec, heightSpec)
            content = maxOf(content, child.measuredHeight)
        }
        return content + paddingTop + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (heightLimit >= 0 && measuredHeight > heightLimit) {
            setMeasuredDimension(measuredWidth, heightLimit)
        }
    }
}
