package app.ui.handlers

import android.view.View

/**
 * Runs the chat bubble's click action when the bubble is tapped.
 */
class ChatBubbleClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
