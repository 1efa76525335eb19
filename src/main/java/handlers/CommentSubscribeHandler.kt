package handlers

import app.viewmodel2.VideoDetailsViewModel
import io.reactivex.functions.Action

/** Ends the video screen's posting state when a comment request finishes, either way. */
class CommentSubscribeHandler(private val viewModel: VideoDetailsViewModel) : Action {
    override fun run() {
        viewModel.postingSubject.onNext(false)
    }
}
