/*
 * Sends a comment through the team view model's feedRepository and registers the subscription
 * under a per-comment key, for example "sendComment42" for id 42. The count update runs in
 * doOnSuccess, before observeOn, so it runs on the thread the repository emits on. The success and
 * error lambdas run on the main thread.
 */
package app.binding

import app.viewmodel2.CommentCountConsumer
import app.viewmodel2.CommentSentLambda
import app.viewmodel2.SendCommentErrorLambda
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class SendCommentAction(
    private val fragment: TeamTabFragment
) : (Long, CharSequence) -> Unit {
    override fun invoke(commentId: Long, text: CharSequence) {
        with(fragment.viewModel) {
            addDisposable(key = "sendComment$commentId",
                disposable = feedRepository.addComment(feedItemId = commentId, text = text.toString())
                    .doOnSuccess(CommentCountConsumer(this, commentId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = SendCommentErrorLambda(this), onSuccess = CommentSentLambda(this)))
        }
    }
}
