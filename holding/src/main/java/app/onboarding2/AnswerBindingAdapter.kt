package app.onboarding2

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingAdapter(private val clickHandler: WelcomeAnswersFragment) : (ViewDataBinding, Answer, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, answer: Answer, position: Int, itemCount: Int) {
        // Only the click listener is set; position and item count go unused.
        binding.root.setOnClickListener(AnswerClickListener(answer, clickHandler))
    }
}
