package app.db

import android.view.View
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * End action of the chat bubble message sliding out (hideChatBubble(messageOnly = true)): the
 * message is gone afterwards.
 */
class ChatBubbleMessageHiddenAction(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.binding.chatBubbleMessage.visibility = View.GONE
    }
}
