/*
 * Handles a tap on a poll answer: a confirmed user's answer is passed to the fragment's view model
 * through answerPoll, while a guest only sees a chat bubble and nothing is recorded.
 */
package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.kbfc.R

internal class PollAnswerListener(private val fragment: SocialPageFragment) : (Poll.PollAnswer) -> Unit {
    override fun invoke(answer: Poll.PollAnswer) {
        if (CurrentUser.isConfirmed()) {
            fragment.viewModel.answerPoll(answer)
        } else {
            MainActivity.showChatBubble(fragment.mainActivity, R.string.guest_user_poll_quiz)
        }
    }
}
