/*
 * Handles a like tap on a topic. A confirmed user toggles the like through the fragment's view
 * model, and anyone else sees a chat bubble above the send container.
 */
package app.binding2

import android.view.View
import app.databinding.TopicDetailsBinding2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class LikeClickHandler(
    private val fragment: TopicDetailsFragmentNew,
    private val binding: TopicDetailsBinding2) : (View, Feed) -> Unit {
    override fun invoke(view: View, feed: Feed) {
        // measuredHeight is 0 until the send container has been measured, and then the bubble gets
        // no bottom offset.
        if (CurrentUser.isConfirmed()) fragment.viewModel.toggleLike()
        else fragment.mainActivity.showChatBubble(
            R.string.guest_user_like_message,
            bottomMargin = binding.sendContainer.measuredHeight
        )
    }
}
