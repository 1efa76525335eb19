package viewmodel

import app.viewmodel2.VideoDetailsViewModel
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Video

/**
 * A failed comment post on the video screen: the placeholder comment leaves the list, the video's
 * commented flag goes back, and the error is shown.
 */
class CommentErrorHandler(
    private val viewModel: VideoDetailsViewModel,
    private val video: Video,
    private val commented: Boolean,
    private val placeholder: Comment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.commentItems.remove(placeholder)
        video.isCommented().postValue(commented)
        viewModel.errors.onNext(error)
    }
}
