/*
 * Handles a like tap on a feed item: confirmed users like the topic through the fragment's model,
 * and anyone else only sees a guest chat bubble.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.view.View
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed

class LikeFeedHandler(
        private val fragment: DiscussFragment
) : Lambda<Unit>(2), (View, Feed) -> Unit {
    override fun invoke(view: View, model: Feed) {
        // Unconfirmed users never reach likeTopic, so no like is recorded for them.
        if (CurrentUser.isConfirmed()) {
            fragment.model.likeTopic(model)
        } else {
            fragment.mainActivity.showChatBubble(R.string.guest_user_like_message)
        }
    }
}
