/*
 * Sends a poll answer only for confirmed users; other users see the guest_user_poll_quiz message
 * in a chat bubble, and no answer is sent.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Poll

class PollAnswerClickAction(private val fragment: MatchFragment) : (Poll.PollAnswer) -> Unit {

    override fun invoke(answer: Poll.PollAnswer) {
        if (CurrentUser.isConfirmed()) {
            fragment.viewModel.answerOnPoll(answer)
        } else {
            fragment.mainActivity.showChatBubble(R.string.guest_user_poll_quiz)
        }
    }
}
