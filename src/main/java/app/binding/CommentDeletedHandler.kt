/*
 * Handles the result of deleting a comment for a TeamTabFragment. A failure is shown through
 * ErrorToaster only while the fragment still has a context. A success looks up the Match whose id
 * equals the comment's ownerId in the view model's match list, then passes its current comment
 * count and 1 to ElapsedTimeUpdater.postDifference along with the count holder.
 */
package app.binding

import app.binding2.ElapsedTimeUpdater
import app.binding2.ErrorToaster
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

/** Updates the comment count of the match that owned the deleted comment, or shows the failure. */
class CommentDeletedHandler(private val receiver: TeamTabFragment) : (Result<Comment?>) -> Unit {
    override fun invoke(value: Result<Comment?>) {
        if (value.isFailure) {
            with(receiver) {
                context?.let { ErrorToaster.showError(value, it, it, 0, 2) }
            }
        } else {
            with(receiver) {
                val comment = value.getOrNull()
                val match = viewModel.matchList.find {
                    it is Match && comment != null && it.id == comment.ownerId
                } as? Match
                // Nothing is posted when the result held no comment, when no Match matches, or
                // when the count holder has no value yet.
                match?.commentsCount?.let { commentsCount ->
                    commentsCount.value?.let { currentCommentsCount ->
                        ElapsedTimeUpdater.postDifference(currentCommentsCount, 1L, commentsCount)
                    }
                }
            }
        }
    }
}
