/*
 * Runs an action when the transition ends, then removes itself from the transition it was built
 * with, so it fires once.
 */
package app.onboarding2

import androidx.transition.Transition
import app.transition.TransitionListenerAdapter

class TransitionEndCallback(private val transition: Transition, private val action: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        action()
        this.transition.removeListener(this);
    }
}
