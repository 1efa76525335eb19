package repository

import app.data.FeedRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment

/** Posts comments on a video or a live stream (the video screen's binding sends through it). */
class CommentRepository(@JvmField val feedRepository: FeedRepository) {
    /** The bad-words check a comment passes before it is posted. */
    @JvmField
    val commentValidator: FeedRepository.CommentValidator = feedRepository.commentValidator

    @JvmField
    val api = VideoCommentApi()

    inner class VideoCommentApi {
        fun postComment(videoId: Long, comment: CommentRequest): Single<Comment> =
            feedRepository.api.addVideoComment(videoId, comment)

        fun postLiveComment(streamId: Long, comment: CommentRequest): Single<Comment> =
            feedRepository.api.addLivestreamComment(streamId, comment)
    }
}
