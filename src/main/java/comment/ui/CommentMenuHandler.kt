/*
 * Opens the popup menu for a comment once the current user is known, choosing between two menus by
 * authorship. Menu clicks go to ActionCallback, which receives onCommentDeleted.
 */
package comment.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.PopupMenu

import app.callbacks.ActionCallback
import app.di.AppComponent

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.User

class CommentMenuHandler(
        private val view: View,
        private val comment: Comment,
        private val onDismiss: () -> Unit,
        private val appComponent: AppComponent,
        private val onCommentDeleted: (Result<Comment>) -> Unit
) : (Any) -> Unit {

    @SuppressLint("RestrictedApi")
    override fun invoke(it: Any) {
        val currentUser = it as User
        PopupMenu(view.context, view, Gravity.START).apply {
            inflate(
                    if (currentUser.id == comment.getUser().value?.id) R.menu.item_my_comment
                    else R.menu.item_comment
            )
            // Runs on any dismissal, whether by an item click or a tap outside the menu.
            setOnDismissListener { onDismiss() }
            setOnMenuItemClickListener(
                    ActionCallback(
                            comment,
                            appComponent,
                            onCommentDeleted as (Any) -> Unit
                    )
            )
        }.show()
    }
}
