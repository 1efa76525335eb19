/*
 * Steps through the quiz as the stories progress bar advances: each finished story moves the pager
 * one page. Completion ends the quiz with its elapsed time and navigates to the results screen
 * with the same quiz.
 */
package app.quiz

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import androidx.navigation.fragment.findNavController
import app.databinding.QuizContentBinding
import java.io.Serializable
import jp.shts.android.storiesprogressview.StoriesProgressView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class QuizStoriesListener(
        private val fragment: QuizContentFragment,
        private val binding: QuizContentBinding
) : StoriesProgressView.StoriesListener {

    override fun onNext() {
        binding.pager.currentItem++
    }

    override fun onPrev() {
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onComplete() {
        val viewModel = fragment.viewModel
        // Gives milliseconds since the timer's base. toInt() wraps above 2,147,483,647 ms, which
        // is about 24.8 days.
        val elapsed = (SystemClock.elapsedRealtime() - binding.timer.base).toInt()
        // The quiz is not ended if the view model holds no quiz yet.
        viewModel.quiz.value?.endQuiz(elapsed)
        val controller = fragment.findNavController()
        // The quiz passed on is the one from the navigation arguments, not the view model's copy.
        val quiz = fragment.navArgs.quiz
        val bundle = Bundle()
        // Parcelable takes precedence over Serializable, and a type that is neither makes
        // completion throw before navigating.
        if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
            bundle.putParcelable("quiz", quiz as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                throw UnsupportedOperationException(Quiz::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("quiz", quiz as Serializable)
        }
        controller.navigate(
                R.id.action_quizContentFragment_to_quizResultsFragment,
                bundle,
                null,
                null
        )
    }
}
