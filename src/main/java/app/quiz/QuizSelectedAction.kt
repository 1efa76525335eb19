/*
 * When a quiz is picked, it is recorded as answered and the unanswered count is decremented. The
 * popup is then marked dismissed with DUMMY_QUIZ.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment

class QuizSelectedAction(private val fragment: SocialPageFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        val viewModel = fragment.viewModel

        // Both steps are skipped while the unanswered count is still null.
        viewModel.unansweredQuestions.value?.let {
            viewModel.onQuestionAnswered(quiz)
            viewModel.decrementUnanswered()
        }

        viewModel.popupState().dismissedPopup.value = Quiz.DUMMY_QUIZ
    }
}
