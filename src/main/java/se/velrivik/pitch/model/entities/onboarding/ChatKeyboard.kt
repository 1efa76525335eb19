/*
 * Defines an onboarding chat input: whether it needs a card, whether a fragment is its own, and
 * how it is given a step and answer options to build its fragment.
 */
package se.velrivik.pitch.model.entities.onboarding

import androidx.fragment.app.Fragment
import app.onboarding2.BaseOnboardingFragment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

interface ChatKeyboard {
    val needCard: Boolean
    fun checkInstance(fragment: Fragment): Boolean
    fun setupStep(step: Step)
    fun setupAnswerOptions(options: List<Answer>)
    val displayFragment: BaseOnboardingFragment<*>
}
