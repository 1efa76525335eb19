package viewmodel

import app.viewmodel2.VideoDetailsViewModel
import se.velrivik.pitch.model.entities.response.Video

/** A failed like on the video screen: the like state and count go back, and the error is shown. */
class LikeErrorHandler(
    private val viewModel: VideoDetailsViewModel,
    private val video: Video,
    private val liked: Boolean,
    private val likes: Long
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        video.isLiked().postValue(liked)
        video.likes.postValue(likes)
        viewModel.errors.onNext(error)
    }
}
