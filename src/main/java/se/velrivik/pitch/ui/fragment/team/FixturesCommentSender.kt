/*
 * Posts a fixture comment through the feed repository and keeps the subscription in the view model
 * under a key such as sendComment42 for owner 42. CommentCountConsumer sees the success first,
 * then SendCommentErrorHandler or CommentSentHandler handles the result on the main thread.
 */
package se.velrivik.pitch.ui.fragment.team

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.viewmodel2.CommentCountConsumer
import app.viewmodel2.CommentSentHandler
import app.viewmodel2.SendCommentErrorHandler

class FixturesCommentSender(private val fragment: FixturesResultsFragment) : Function2<Long, CharSequence, Unit> {
    override fun invoke(ownerId: Long, text: CharSequence) {
        fragment.viewModel.apply {
            addDisposable(
                "sendComment$ownerId",
                feedRepository.addComment(ownerId, text.toString())
                    .doOnSuccess(CommentCountConsumer(fragment.viewModel, ownerId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        SendCommentErrorHandler(this),
                        CommentSentHandler(this)
                    )
            )
        }
    }
}
