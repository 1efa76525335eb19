/*
 * Base for onboarding screens that use a data binding and the onboarding theme. Subclasses carry
 * the step's answers and current step, and hide() dismisses the keyboard and then removes the
 * fragment in one commit.
 */
package app.onboarding2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.hideKeyboard

abstract class BaseOnboardingFragment<T : ViewDataBinding>(layoutResId: Int) : BindingFragment2<T>(layoutResId) {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var answers: List<Answer>

    lateinit var currentStep: Step

    override val themeRes: Int? = R.style.AppTheme_Onboarding

    open fun hide() {
        activity?.hideKeyboard()
        parentFragmentManager.beginTransaction().apply {
            remove(this@BaseOnboardingFragment)
            setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0)
        }.commit()
    }
}
