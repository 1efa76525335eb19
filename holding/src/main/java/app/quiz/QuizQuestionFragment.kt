package app.quiz

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.utils.BindingFragment2

internal class QuizQuestionFragment<B : ViewDataBinding>(@LayoutRes layoutResId: Int) : BindingFragment2<B>(layoutResId) {
    /**
     * Scoped to the host activity, so every question page shares one QuizViewModel.
     */
    val viewModel by activityViewModels<QuizViewModel>()
    /**
     * Read once, on first access. A missing argument fails the non-null cast with an exception.
     */
    val quizQuestion by lazy {
        arguments?.getSerializable("quiz_quiesiton") as QuizQuestion
    }
}
