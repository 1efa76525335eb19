package repository

import app.data.CommentLikeMapper

/**
 * After a comment is posted: puts it into the stored feed row of [id] (CommentLikeMapper of the
 * given kind) and hands the comment on.
 */
class CommentSuccessAction(repository: CommentRepository, id: Long, kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    private val mapper = CommentLikeMapper(repository.feedRepository, id, kind)

    override fun apply(comment: Any): Any = mapper.apply(comment)
}
