/*
 * Wraps BottomSheetBehavior so that one switch, enabled (also exposed as interceptEvents), turns
 * dragging and nested scrolling of the sheet on or off. While the switch is off, nested
 * pre-scrolls are dropped, touch interception is declined and touch events are consumed without
 * reaching the base behavior. The class also tracks the last BottomSheetStateObserver added as a
 * callback, and stateObserver returns it.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetStateObserver

/**
 * A custom BottomSheetBehavior that allows us to disable swiping up and down.
 */
class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var enabled = true

    /** Lets a tap on the sheet's header toggle it (ToggleSheetClickListener). */
    var allowClickToggle = false
    /**
     * Starts as an observer built for this behavior, one that has not passed through
     * addBottomSheetCallback.
     */
    var internalCallback: BottomSheetStateObserver = BottomSheetStateObserver(this)

    /** The observer this behavior reports to ([internalCallback]). */
    val stateObserver: BottomSheetStateObserver
        get() = internalCallback

    /** Whether the sheet takes touch and nested-scroll events (the same switch as [enabled]). */
    var interceptEvents: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    override fun onStartNestedScroll(
        layout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        if (enabled) {
            // Only vertical nested scrolls are accepted
            return super.onStartNestedScroll(layout, child, directTargetChild, target, axes, type)
        }
        // A disabled sheet still accepts the nested scroll, and onNestedPreScroll then ignores it.
        return true
    }

    override fun onNestedPreScroll(
        layout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (enabled) {
            super.onNestedPreScroll(layout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onInterceptTouchEvent(layout: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(layout, child, event)
        } else {
            // Declining to intercept leaves touches with the sheet's children.
            false
        }
    }

    override fun onTouchEvent(layout: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (enabled) {
            super.onTouchEvent(layout, child, event)
        } else {
            // Returning true consumes the event, so the base behavior never starts a drag.
            true
        }
    }

    override fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        if (callback is BottomSheetStateObserver) {
            // Only observers of this type are tracked, and the latest one added replaces earlier
            // ones.
            internalCallback = callback
        }
        super.addBottomSheetCallback(callback)
    }

    override fun removeBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        if (callback == internalCallback) {
            // Removing the tracked observer puts a new one in its place, so stateObserver never
            // returns a removed observer.
            internalCallback = BottomSheetStateObserver(this)
        }
        super.removeBottomSheetCallback(callback)
    }
}
