/*
 * Adapts a (View, Comment) lambda to View.OnClickListener, casting the stored item to Comment on
 * every click.
 */
package comment.ui

import android.view.View

import se.velrivik.pitch.model.entities.response.Comment

class CommentClickListener(
        private val listener: (View, Comment) -> Unit,
        private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view, item as Comment)
    }
}
