/*
 * Asks the fragment's view model to load the tapped quiz by id, without checking whether the user
 * is confirmed.
 */
package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Quiz

internal class QuizVoteListener(private val fragment: SocialPageFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        fragment.viewModel.loadQuiz(quiz.id)
    }
}
