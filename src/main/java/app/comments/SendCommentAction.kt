package app.comments

import app.viewmodel2.MatchViewModel
import io.reactivex.functions.Action

/**
 * Runs when a match comment's post has ended, sent or failed: the match screen takes a new comment
 * again.
 */
class SendCommentAction(private val viewModel: MatchViewModel) : Action {
    override fun run() {
        viewModel.isSending.onNext(false)
    }
}
