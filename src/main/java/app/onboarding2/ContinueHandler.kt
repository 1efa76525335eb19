/*
 * Callback that moves the registration chat fragment on to its next step.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ContinueHandler(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToNextStep()
    }
}
