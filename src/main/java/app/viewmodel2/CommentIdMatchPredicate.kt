/*
 * Matches comments by the deleted comment's id; any other event type makes the cast throw.
 */
package app.viewmodel2

import app.data.DataRepository
import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatchPredicate(private val source: DataRepository.CommentEvent): (Comment)->Boolean {
  override fun invoke(comment: Comment): Boolean = comment.id == (source as DataRepository.OnDeletedComment).commentId
}
