/*
 * On success, removes the returned comment from topicViewModel; on failure, shows an error.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import app.binding2.ErrorToaster

internal class CommentDeletedHandler2(private val fragment: TopicDetailsFragment) : (Result<Comment>) -> Unit {

    override fun invoke(result: Result<Comment>) {
        if (result.isSuccess) {
            fragment.topicViewModel.removeComment(result.getOrNull())
        } else {
            // A detached fragment has no context, so the error is not shown then.
            fragment.context?.also {
                ErrorToaster.showError(result, it, it)
            }
        }
    }
}
