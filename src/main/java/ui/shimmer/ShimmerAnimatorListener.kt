/*
 * Animator listener that copies each frame's value into the shared state and walks the layout
 * list, redrawing visible layouts and dropping collected ones.
 */
package ui.shimmer

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

class ShimmerAnimatorListener(
    private val state: ShimmerAnimationState,
    interpolator: TimeInterpolator,
    duration: Long
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast needs the animator to produce Float values.
        state.progress = animator.animatedValue as Float
        // This iterator works on a snapshot and does not support remove, so dead entries are
        // removed through the list itself.
        val layoutIterator = state.layouts.iterator()
        while (layoutIterator.hasNext()) {
            val layoutRef = layoutIterator.next()
            val layout = layoutRef.get()
            if (layout != null) {
                // Visible layouts redraw each frame to pick up the new progress; hidden ones stop
                // their shimmer instead.
                if (layout.isShown) {
                    layout.invalidate()
                } else {
                    layout.stopShimmerAnimation()
                }
            } else {
                // Removing cleared references lets the list become empty, which is the condition
                // ShimmerStopRunnable checks.
                state.layouts.remove(layoutRef)
            }
        }
    }
}
