package comment.ui

import android.view.View

import app.callbacks.FeedCallback
import app.di.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import og.f_2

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
        comment.isLoading.postValue(true)

        val userSingle = CurrentUser.userFlow
                .q()
                .o(AndroidSchedulers.mainThread())
        // Failures are reported by CommentErrorHandler, and the resulting user value opens the
        // menu.
        f_2(userSingle, FeedCallback(comment))
                .subscribeBy(
                        CommentErrorHandler(view),
                        CommentMenuHandler(view, comment, onDismiss, appComponent, onCommentDeleted)
                )
    }
}
