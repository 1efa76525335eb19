package app.onboarding2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingAdapter(private val clickHandler: WelcomeAnswersFragment) : (ViewDataBinding, Answer, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, answer: Answer, position: Int, itemCount: Int) {
        // Only the click listener is set; position and item count go unused.
        binding.root.setOnClickListener(AnswerClickListener(answer, clickHandler))
    }

    /**
     * The welcome answers' click cases by Answer.Type ordinal (AnswerClickListener): 1 = NEGATIVE
     * (leave), 2 = POSITIVE (answer the step), 3 = LOG_IN (go to login); 0 = no action.
     */
    object AnswerSwitchMap {
        @JvmField
        val TYPE_INDEX: IntArray = IntArray(Answer.Type.values().size).apply {
            this[Answer.Type.NEGATIVE.ordinal] = 1
            this[Answer.Type.POSITIVE.ordinal] = 2
            this[Answer.Type.LOG_IN.ordinal] = 3
        }
    }
}
