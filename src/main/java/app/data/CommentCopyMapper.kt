/*
 * Rewrites the ownerId of comments inside an RxJava-mapped value, picking the value's shape from
 * kind alone rather than checking its type. If kind and the actual value do not agree, the cast
 * throws ClassCastException.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.team.Match

// Stamps the commentable id onto every comment held by the mapped value.
class CommentCopyMapper(val commentableId: Long, val kind: Int) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any =
        when (kind) {
            0, 2, 3, 8 -> (o as DataResponse<Comment>).run {
                copy(data = data.map { it.copy(ownerId = commentableId) })
            }
            1, 4, 6, 7, 9 -> (o as Comment).copy(ownerId = commentableId)
            5 -> (o as Feed).run {
                copy(mLatestComments = mLatestComments?.map { it.copy(ownerId = commentableId) })
            }
            else -> (o as Match).run {
                copy(mLatestComments = mLatestComments?.map { it.copy(ownerId = commentableId) })
            }
        }
}
