package h5

import app.ui.handlers.HideChatBubbleMessageRunnable
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * End action of the message sliding in: with autoHide the message slides out again 4000 ms later
 * (the same delay as after a bounce).
 */
class ChatBubbleMessageShownAction(private val activity: MainActivity, private val autoHide: Boolean) : Runnable {
    override fun run() {
        if (autoHide) {
            activity.uiHandler.postDelayed(HideChatBubbleMessageRunnable(activity), 4000L)
        }
    }
}
