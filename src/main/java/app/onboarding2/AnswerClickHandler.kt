package app.onboarding2

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Answer

/**
 * Click on an answer row of the answers keyboard: hands the answer to the fragment.
 */
class AnswerClickHandler(private val fragment: OnboardingAnswersFragment) : (View, Answer) -> Unit {
    override fun invoke(view: View, answer: Answer) {
        fragment.onAnswerSelected(answer)
    }
}
