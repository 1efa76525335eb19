package repository

import app.data.CommentLikeMapper
import io.reactivex.SingleSource

/**
 * After a comment is posted: puts it into the stored feed row of [id] (CommentLikeMapper of the
 * given kind) and hands the comment on.
 */
class CommentSuccessAction(repository: CommentRepository, id: Long, kind: Int) :
    io.reactivex.functions.Function<Any, SingleSource<Any>> {
    private val mapper = CommentLikeMapper(repository.feedRepository, id, kind)

    @Suppress("UNCHECKED_CAST")
    override fun apply(comment: Any): SingleSource<Any> = mapper.apply(comment) as SingleSource<Any>
}
