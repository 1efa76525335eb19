/*
 * Retry action that resends the same poll answer through SocialViewModel.answerPoll when invoked.
 */
package app.quiz

import se.velrivik.pitch.model.entities.social.Poll

internal class PollAnswerRetry(
    private val viewModel: SocialViewModel,
    private val answer: Poll.PollAnswer
) : () -> Unit {
    override fun invoke() {
        viewModel.answerPoll(answer)
    }
}
