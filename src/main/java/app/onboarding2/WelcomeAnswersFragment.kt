package app.onboarding2

import app.adapter.ItemBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer

/**
 * Answers keyboard of the welcome step: the answers as large buttons, each wired by
 * AnswerBindingAdapter to AnswerClickListener (back, submit, or go to sign-in).
 */
class WelcomeAnswersFragment : OnboardingAnswersFragment(R.layout.onboarding_v2_answers_welcome) {

    /**
     * Read by AnswerListBinding as a field.
     */
    @JvmField
    val adapter: Lazy<ItemBinding<Answer>> = lazy {
        AnswerBindingBuilder(R.layout.onboarding_v2_item_answer_welcome).apply {
            setLifecycleOwner(this@WelcomeAnswersFragment)
            // Data binding variable id of the answer item
            setItemVariableId(66)
            setBindingAction(AnswerBindingAdapter(this@WelcomeAnswersFragment))
        }.build()
    }
}
