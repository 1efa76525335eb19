/*
 * Runs when the user submits an answer. It hides the profile view for the SELECT_JERSEY and
 * INPUT_USER_SURNAME steps, hides the answer options for every step, and then sends the payload
 * and step to answerStep. RegisterChatAnswerResultLambda receives the same submission, so it can
 * track and handle the outcome.
 */
package app.onboarding2

import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import app.onboarding3.OnboardingViewModel2

class RegisterChatAnswerSubmitLambda(
    private val fragment: RegisterChatFragment
) : (OnboardingViewModel2.OnPostNext) -> Unit {

    override fun invoke(onPostNext: OnboardingViewModel2.OnPostNext) {
        val step = onPostNext.step
        if (step == Step.SELECT_JERSEY || step == Step.INPUT_USER_SURNAME) {
            RegisterChatFragment.hideProfileView(fragment)
        }
        RegisterChatFragment.hideAnswerOptions(fragment)
        val chatViewModel = fragment.chatViewModel
        chatViewModel.answerStep(
            onPostNext.payload,
            onPostNext.step,
            RegisterChatAnswerResultLambda(fragment, onPostNext)
        )
    }
}
