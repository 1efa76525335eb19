/*
 * Hides the current state, then hands the comment text to CommentsViewModel2.addComment for the
 * bound view model.
 */
package app.viewmodel2

import app.events.HiddenState

class SubmitCommentHandler(private val viewModel: CommentsViewModel2) : (String) -> Unit {
    override fun invoke(comment: String) {
        with(viewModel) {
            stateSubject.onNext(HiddenState)
            CommentsViewModel2.addComment(this, comment)
        }
    }

}
