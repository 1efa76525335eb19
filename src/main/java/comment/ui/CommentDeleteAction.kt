package comment.ui

import android.view.View

import app.di.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment

class CommentDeleteAction(
        private val onDismiss: () -> Unit,
        private val appComponent: AppComponent,
        private val onCommentDeleted: (Result<Comment>) -> Unit
) : (View, Any) -> Unit {
    override fun invoke(view: View, item: Any) {
        val comment = item as Comment
        // postValue lets the loading flag be set from any thread before the user lookup starts.
        comment.isLoading().postValue(true)

        val userSingle = CurrentUser.userFlowAssumingUserExists
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
        // Failures are reported by CommentErrorHandler, and the resulting user value opens the
        // menu.
        // Whatever the outcome, the comment's loading flag is cleared (as FeedCallback.onCommentFailure does).
        userSingle.doOnEvent { _, _ -> comment.isLoading().postValue(false) }
                .subscribeBy(
                        CommentErrorHandler(view),
                        CommentMenuHandler(view, comment, onDismiss, appComponent, onCommentDeleted)
                )
    }
}
