/*
 * Undoes a comment after a failed request: forwards the error to the view model's errors, posts
 * the saved commented flag back and removes the comment.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Video

class CommentErrorHandler2(
    private val viewModel: VideoDetailsViewModel,
    private val video: Video,
    private val commented: Boolean,
    private val comment: Comment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.errors.onNext(e)
        video.isCommented().postValue(commented)
        viewModel.commentItems.remove(comment)
    }
}
