/*
 * Wraps a (View, Attachment) callback as a View.OnClickListener, casting the held item to
 * Attachment when clicked.
 */
package app.chat

import android.view.View
import se.velrivik.pitch.model.entities.chat.Attachment

class AttachmentClickListener(
        private val listener: (View, Attachment) -> Unit,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as Attachment)
    }
}
