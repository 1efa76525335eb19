/*
 * Handles the result of submitting one onboarding answer. Every result is first reported to
 * trackAnswer with its success flag and the answer, step and payload of the same submission. A
 * failure then also removes the answers child fragment, with slide animations, and posts the
 * exception to the profile view model's errorEvent.
 */
package app.onboarding2

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import app.onboarding3.OnboardingViewModel2

class RegisterChatAnswerResultLambda(
    private val fragment: RegisterChatFragment,
    private val onPostNext: OnboardingViewModel2.OnPostNext
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        val profileViewModel = fragment.profileViewModel
        profileViewModel.trackAnswer(
            result.isSuccess,
            onPostNext.answer,
            onPostNext.step,
            onPostNext.payload
        )
        if (result.isFailure) {
            // On failure the answer options sheet is closed before the error is shown
            val answersFragment =
                fragment.childFragmentManager.findFragmentById(R.id.answers) as? BaseOnboardingFragment<*>
            // The answers fragment is removed only when it is found and is a
            // BaseOnboardingFragment; otherwise only the error is posted.
            if (answersFragment != null) {
                answersFragment.parentFragmentManager.beginTransaction()
                    .remove(answersFragment)
                    .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                    .commit()
            }
            // postValue delivers the exception to observers on the main thread later, not during
            // this call.
            fragment.profileViewModel.errorEvent.postValue(result.exceptionOrNull())
        }
    }
}
