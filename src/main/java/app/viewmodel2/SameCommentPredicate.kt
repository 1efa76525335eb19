/*
 * Tests whether an item is a Comment with the stored comment's id.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment

class SameCommentPredicate(private val comment: Comment?, ) : (Any) -> Boolean {
  override fun invoke(any: Any): Boolean {
    return any is Comment && any.id == comment?.id
  }
}
