/*
 * Callback that asks the chat view model to repeat its current step with the fragment's onboarding
 * form.
 */
package app.onboarding2

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ChatRepeatStepAction(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.chatViewModel.repeatStep(fragment.formViewModel.onboardingForm)
    }
}
