/*
 * Tests whether another comment has the same id as the comment this matcher holds.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher2(val comment: Comment) : (Comment) -> Boolean {

    override fun invoke(other: Comment) = other.id == comment.id
}
