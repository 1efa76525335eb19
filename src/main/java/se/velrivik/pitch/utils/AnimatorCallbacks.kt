/*
 * Adapts four lambdas to Animator.AnimatorListener; each callback runs its lambda and ignores the
 * animator argument.
 */
package se.velrivik.pitch.utils

import android.animation.Animator

/**
 * Parameters run repeat, end, cancel, start, which is not the listener's method order, so pass
 * them by name.
 */
class AnimatorCallbacks(
    private val onRepeatAction: () -> Unit,
    private val onEndAction: () -> Unit,
    private val onCancelAction: () -> Unit,
    private val onStartAction: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
        onRepeatAction.invoke()
    }

    override fun onAnimationEnd(animation: Animator?) {
        onEndAction.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
        onCancelAction.invoke()
    }

    override fun onAnimationStart(animation: Animator?) {
        onStartAction.invoke()
    }
}
