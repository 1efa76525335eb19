/*
 * Adapts DiscussFragment.handleCommentDeleted to a one-argument function so a comment-deletion
 * Result can be handed to it.
 */
package se.velrivik.pitch.ui.fragment.discuss

import se.velrivik.pitch.model.entities.response.Comment

class HandleCommentDeletedFunction(
        private val fragment: DiscussFragment
) : Function1<Result<Comment>, Unit> {
    override fun invoke(result: Result<Comment>) = fragment.handleCommentDeleted(result)
}
