/*
 * Ends and discards the shared animator, but only once no layouts remain registered.
 */
package ui.shimmer

class ShimmerStopRunnable(
    private val owner: ShimmerAnimationState
) : Runnable {

    override fun run() {
        if (owner.layouts.isEmpty()) {
            // Listeners are removed first because end() sets the final value and would otherwise
            // call ShimmerAnimatorListener once more.
            owner.animator?.removeAllUpdateListeners()
            owner.animator?.end()
            owner.animator = null
        }
    }
}
