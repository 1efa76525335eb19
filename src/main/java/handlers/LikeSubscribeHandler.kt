package handlers

import app.local.LocalLike
import app.viewmodel2.VideoDetailsViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Video

/** Applies the like the server confirmed to the shown video. */
class LikeSubscribeHandler(private val viewModel: VideoDetailsViewModel, private val video: Video) : Consumer<LocalLike> {
    override fun accept(like: LocalLike) {
        video.setLikeData(like)
    }
}
