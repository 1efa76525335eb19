package app.onboarding2

import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import viewmodel.ProfileViewModel

class RegisterChatAnswerSubmitLambda(
    private val fragment: RegisterChatFragment
) : (ProfileViewModel.OnPostNext) -> Unit {

    override fun invoke(onPostNext: ProfileViewModel.OnPostNext) {
        val step = onPostNext.step
        // The profile view is hidden only for these two steps.
        if (step == Step.SELECT_JERSEY || step == Step.INPUT_USER_SURNAME) {
            fragment.hideProfileView()
        }
        // Answer options are hidden for every step before the answer is sent.
        fragment.hideAnswerOptions()
        val chatViewModel = fragment.chatViewModel
        // The result callback gets onPostNext so the answer can be tracked against the same step
        // and payload.
        chatViewModel.answerStep(
            onPostNext.payload,
            onPostNext.step,
            RegisterChatAnswerResultLambda(fragment, onPostNext)
        )
    }
}
