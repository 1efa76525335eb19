/*
 * Handles a like tap on a topic: a confirmed user toggles the like through the topic view model,
 * while any other user gets a guest message bubble instead.
 */
package app.binding2

import android.view.View
import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicLikeAction (private val fragment: TopicDetailsFragment,
                       private val binding: TopicDetailsBinding) : (View, Feed) -> Unit {

    override fun invoke(view: View, feed: Feed) {
        when {
            CurrentUser.isConfirmed() -> fragment.topicViewModel.toggleLike()
            else -> {
                MainActivity.showChatBubble(
                    fragment.mainActivity,
                    R.string.guest_user_like_message,
                    false,
                    binding.contentLayout.measuredHeight
                )
            }
        }
    }
}
