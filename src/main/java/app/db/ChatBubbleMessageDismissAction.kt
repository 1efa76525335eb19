package app.db

import android.view.View
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * End action of the message sliding out when the bubble is shown again without a message.
 */
class ChatBubbleMessageDismissAction(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.binding.chatBubbleMessage.visibility = View.GONE
    }
}
