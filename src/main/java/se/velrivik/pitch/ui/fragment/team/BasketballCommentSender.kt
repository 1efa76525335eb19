/*
 * Sends a comment for a basketball fixture through the feed repository and stores the subscription
 * in the view model under "sendComment" plus the owner id. CommentCountConsumer runs on success
 * before the switch to the main thread. SendCommentErrorHandler2 or CommentSentHandler2 then
 * handles the outcome there.
 */
package se.velrivik.pitch.ui.fragment.team

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.viewmodel2.CommentCountConsumer
import app.viewmodel2.CommentSentHandler2
import app.viewmodel2.SendCommentErrorHandler2

class BasketballCommentSender(private val fragment: BasketballFixturesResultsFragment) : Function2<Long, CharSequence, Unit> {
    override fun invoke(ownerId: Long, text: CharSequence) {
        fragment.viewModel.apply {
            addDisposable(
                "sendComment$ownerId",
                feedRepository.addComment(ownerId, text.toString())
                    .doOnSuccess(CommentCountConsumer(fragment.viewModel, ownerId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        SendCommentErrorHandler2(this),
                        CommentSentHandler2(this)
                    )
            )
        }
    }
}
