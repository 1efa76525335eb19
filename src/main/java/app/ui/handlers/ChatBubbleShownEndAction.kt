package app.ui.handlers

import se.velrivik.pitch.ui.activity.MainActivity

/**
 * End action of the bubble sliding in: its message follows when one was given.
 */
class ChatBubbleShownEndAction(
    private val messageRes: Int?,
    private val activity: MainActivity,
    private val autoHide: Boolean
) : Runnable {
    override fun run() {
        if (messageRes != null) {
            activity.showChatBubbleMessage(autoHide)
        }
    }
}
