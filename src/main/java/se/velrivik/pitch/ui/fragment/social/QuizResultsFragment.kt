/*
 * Shows the quiz score on a gauge. The quiz is submitted to the shared activity view model in
 * onCreate, which runs before the view is bound.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.quiz.QuizViewModel
import app.databinding.QuizResultsBinding2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2

class QuizResultsFragment : BindingFragment2<QuizResultsBinding2>(R.layout.fragment_quiz_result) {

    @get:JvmName("getViewModel")
    internal val viewModel: QuizViewModel by activityViewModels()

    override fun onBindingCreated(binding: QuizResultsBinding2, savedInstanceState: Bundle?) {
        with(binding.gauge) {
            setStartValue(0)
            // With no quiz or score, end and value both fall back to 0. For example, 7 correct of
            // 10 gives a range of 0 to 10 with value 7.
            setEndValue(viewModel.quiz.value?.score?.totalAnswers ?: 0)
            value = viewModel.quiz.value?.score?.correctAnswers ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.submitQuiz()
    }
}
