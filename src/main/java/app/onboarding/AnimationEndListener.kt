/*
 * Reacts only to the end of the onboarding reveal animation. It clears the fragment's animating
 * flag and, when the fragment's arguments carry login=true, shows login.
 */
package app.onboarding

import android.animation.Animator

class AnimationEndListener(private val fragment: OnboardingFragment) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.animating = false
        if (fragment.arguments?.getBoolean("login", false) == true) {
            fragment.showLogin(fragment.arguments?.getBoolean("is_required", false) ?: false)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
