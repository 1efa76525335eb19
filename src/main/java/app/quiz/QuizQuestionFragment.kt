package app.quiz

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.model.entities.social.QuizQuestionType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2

internal class QuizQuestionFragment<B : ViewDataBinding> : BindingFragment2<B>(0) {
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

    /**
     * The layout follows the question type. Taken from the arguments' question, so a page that the
     * fragment manager restores (through the no-argument constructor) inflates its layout again.
     */
    @get:LayoutRes
    override val layoutId: Int
        get() = when (quizQuestion.questionType) {
            QuizQuestionType.WITH_PHOTO -> R.layout.fragment_quiz_one_image
            QuizQuestionType.BOOL -> R.layout.fragment_quiz_true_false
            QuizQuestionType.WITH_GIFS -> R.layout.fragment_quiz_two_images
            QuizQuestionType.TEXT_ONLY -> R.layout.fragment_quiz_no_images
        }

    companion object {
        /**
         * The page for one question (QuizPagerAdapter): the question travels in the arguments under
         * the key quizQuestion reads.
         */
        operator fun invoke(question: QuizQuestion): QuizQuestionFragment<ViewDataBinding> =
            QuizQuestionFragment<ViewDataBinding>().apply {
                arguments = Bundle().apply { putSerializable("quiz_quiesiton", question) }
            }
    }
}
