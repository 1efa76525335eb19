/*
 * Extends CoordinatorLayout so it can also act as a nested-scrolling child, passing scroll and
 * fling events from its own scrolling descendants up to an outer nested-scrolling parent while its
 * behaviors still react to them. A NestedScrollingChildHelper holds the link to that outer parent
 * and the enabled flag, and the NestedScrollingChild overrides simply delegate to it. The
 * on-nested overrides combine both roles. Starts and stops go to both super and the helper.
 * Pre-scrolls go to the outer parent first and reach super only when an axis that moved was left
 * unconsumed. Post-scrolls and flings go to super and then outward.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import io.intercom.android.R

class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) : androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs, R.attr.coordinatorLayoutStyle), NestedScrollingChild {

    /**
     * Created by its initializer before the init block runs, so the setter call during
     * construction already finds it; it keeps the outer parent between startNestedScroll and
     * stopNestedScroll.
     */
    private var nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        // Goes through the overridden setter into the helper; the helper's dispatch calls only
        // reach an outer parent while this flag is on.
        isNestedScrollingEnabled = true
    }

    // NESTED SCROLLING CHILD

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }

    // OVERRIDES

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // The outer parent is offered the pre-scroll first; super runs only when an axis that
        // moved came back with nothing consumed. Example: dy = 30 and the outer parent sets
        // consumed[1] = 30, so super is skipped; if it consumed 0, super runs with the same
        // consumed array.
        val dispatched = dy != 0
        val dispatchedX = dx != 0
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, null, type)
        val dyConsumed = consumed[1]
        val dxConsumed = consumed[0]
        if ((dispatched && dyConsumed == 0 || dispatchedX && dxConsumed == 0)) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    /**
     * Untyped overload with the same rule as above; when super is reached it is called as a touch
     * scroll.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val dispatched = dy != 0
        val dispatchedX = dx != 0
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, null)
        val dyConsumed = consumed[1]
        val dxConsumed = consumed[0]
        if ((dispatched && dyConsumed == 0 || dispatchedX && dxConsumed == 0)) {
            super.onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Behaviors see the fling first, but their answer is dropped and only the outer parent's
        // answer is returned.
        super.onNestedFling(target, velocityX, velocityY, consumed)
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // The helper call sits left of the ||, so the outer parent is always offered the
        // pre-fling, even when a behavior already handled it.
        val superHandled = super.onNestedPreFling(target, velocityX, velocityY)
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY) || superHandled
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int) {
        // Super gets a fresh scratch array, so what the behaviors consume here is not reported
        // back; the outer parent then gets the original amounts.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH,
                IntArray(2))
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int, type: Int) {
        // Same as above for a typed scroll; the outer parent receives the same type.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null,
                type)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Here the caller's consumed array is shared: behaviors write into it first and it is then
        // passed on to the outer parent.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null,
        type, consumed)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Runs the typed start for touch (super plus helper), then also starts the untyped helper
        // scroll; accepted when either the outer parent or a behavior accepts.
        val typedAccepted = onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH)
        return nestedScrollHelper.startNestedScroll(axes) || typedAccepted
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val superAccepted = super.onStartNestedScroll(child, target, axes, type)
        // The helper call is evaluated first, so the outer parent is always asked even if a
        // behavior already accepted; the result is true if either accepted.
        return nestedScrollHelper.startNestedScroll(axes, type) || superAccepted
    }

    override fun onStopNestedScroll(target: View) {
        // Stops the behaviors and the touch-type helper scroll, then also calls the untyped stop.
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)
        stopNestedScroll()
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedScrollHelper.stopNestedScroll(type)
    }
}
