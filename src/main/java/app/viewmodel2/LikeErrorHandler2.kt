/*
 * After a failed like request, logs the error and posts the saved liked flag and like count back
 * to the video.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.utils.NavigationUtils.loggers

class LikeErrorHandler2(
    private val viewModel: VideoDetailsViewModel,
    private val video: Video,
    private val liked: Boolean,
    private val likeCount: Long
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loggers.logSink.log(e.toString())
        video.isLiked().postValue(liked)
        video.likes.postValue(likeCount)
    }
}
