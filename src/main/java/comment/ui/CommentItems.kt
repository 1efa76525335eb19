/*
 * Builds the standard ItemBinding.Builder for comment rows, choosing between two row layouts. It
 * sets the delete action together with the padding and background resources as extras. It returns
 * the builder unbuilt, so callers can still add listeners or a handler before build().
 */
package comment.ui

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.lifecycle.LifecycleOwner

import actions.ViewObjectBinder
import actions.ViewObjectBinderAdapter
import app.adapter.ItemBinding
import app.di.AppComponent

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Comment

fun createCommentBuilder(
        lifecycleOwner: LifecycleOwner,
        appComponent: AppComponent,
        @DimenRes paddingBottomResId: Int = R.dimen.item_comment_padding_bottom_default,
        useDefaultLayout: Boolean = true,
        @ColorRes backgroundResId: Int = android.R.color.transparent,
        onCommentDeleted: (Result<Comment>) -> Unit = DefaultCommentDeletedHandler,
        onDismiss: () -> Unit = DefaultDismissHandler
): ItemBinding.Builder<Comment> {
    val itemBinding = ItemBinding.defaultFlags
    // Passing false switches to item_comment_new; the padding and background extras apply to
    // either layout.
    val layout = if (useDefaultLayout) R.layout.item_comment else R.layout.item_comment_new
    val viewObjectBinder = ViewObjectBinder.defaultFlags
    // Unlike the CommentBindingBuilder secondary constructor, this registers no row click
    // listener.
    return CommentBindingBuilder(layout)
            .setItemVariableId(66)
            .setLifecycleOwner(lifecycleOwner)
            .putExtra(
                    128,
                    ViewObjectBinderAdapter(
                            CommentDeleteAction(onDismiss, appComponent, onCommentDeleted)
                    )
            )
            .putExtra(151, paddingBottomResId)
            .putExtra(13, backgroundResId)
}
