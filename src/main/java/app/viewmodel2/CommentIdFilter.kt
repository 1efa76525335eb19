/*
 * Serializable predicate true only for a Comment whose id equals the held comment's id, or null
 * when that comment is null.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import java.io.Serializable

class CommentIdFilter(private val comment: Comment?) : (Serializable) -> Boolean {
    override fun invoke(item: Serializable): Boolean {
        return item is Comment && item.id == comment?.id
    }
}
