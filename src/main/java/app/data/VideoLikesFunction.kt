package app.data

import app.local.LocalLike
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.Video

/**
 * Puts the fetched like state on the video (its liked LiveData) and hands the same video on; the
 * like count moves by one when the state differs from what the video showed.
 */
class VideoLikesFunction(private val video: Video) : Function<LocalLike, Video> {
    override fun apply(like: LocalLike): Video {
        val shown = video.isLiked().value ?: false
        if (shown != like.isLiked) {
            video.isLiked().postValue(like.isLiked)
            video.likes.postValue(maxOf(0L, (video.likes.value ?: 0L) + if (like.isLiked) 1 else -1))
        }
        return video
    }
}
