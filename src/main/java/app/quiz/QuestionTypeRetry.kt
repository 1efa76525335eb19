/*
 * Retry action that reloads social info for the same question type, then clears both paged lists'
 * pages, in that order.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.QuestionType

internal class QuestionTypeRetry(
    private val viewModel: SocialViewModel,
    private val type: QuestionType?
) : () -> Unit {
    override fun invoke() {
        viewModel.loadSocialInfo(type)
        viewModel.unansweredFactory.clearPages()
        viewModel.answeredFactory.clearPages()
    }
}
