/*
 * Matches a comment with the same id as a delete event; the event must be
 * StoryRepository.DeleteComment, or the cast throws.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import app.data.StoryRepository

class CommentIdMatcher(private val event: StoryRepository.CommentEvent) : (Comment) -> Boolean {
    override fun invoke(comment: Comment): Boolean {
        return comment.id == (event as StoryRepository.DeleteComment).id
    }
}
