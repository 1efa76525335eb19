package app.ui.handlers

import android.view.View

/**
 * Runs the chat bubble's click action when its message is tapped.
 */
class ChatBubbleMessageClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
