package app.ui.handlers

import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The chat bubble message's auto-hide: slides the message out, keeping the bubble.
 */
class HideChatBubbleMessageRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.hideChatBubble(true)
    }
}
