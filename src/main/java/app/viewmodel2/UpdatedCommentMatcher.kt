/*
 * Matches the comment with the same id as the comment in an update event; the event must be
 * StoryRepository.UpdateComment, or the cast throws.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import app.data.StoryRepository

class UpdatedCommentMatcher(private val event: StoryRepository.CommentEvent) : (Comment) -> Boolean {
    override fun invoke(comment: Comment): Boolean {
        return comment.id == (event as StoryRepository.UpdateComment).comment.id
    }
}
