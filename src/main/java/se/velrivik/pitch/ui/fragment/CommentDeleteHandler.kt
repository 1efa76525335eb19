package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import app.viewmodel2.CommentIdMatcher2

internal class CommentDeleteHandler(val fragment: MatchFragment) : (Result<Comment>) -> Unit {

    /**
     * A failed result is ignored. On success, the comment source refreshes even when the list is
     * null.
     */
    override fun invoke(result: Result<Comment>) {
        result.getOrNull()?.also { comment ->
            with(fragment.viewModel) {
                // A new list without the comment is posted, so observers receive a new list rather
                // than an edit in place, and later socket comments build on it.
                removeComments(CommentIdMatcher2(comment))
                dataRepository.newCommentSource.refresh()
            }
        }
    }
}
