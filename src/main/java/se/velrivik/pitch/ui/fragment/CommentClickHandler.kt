package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment

/**
 * The comment rows' delete result on the video screen: a deleted comment leaves the list, a failed
 * delete goes to the view model's error stream, which the screen shows as a toast.
 */
class CommentClickHandler(private val fragment: VideoDetailsFragment) : (Result<Comment>) -> Unit {

    override fun invoke(result: Result<Comment>) {
        val viewModel = fragment.viewModel
        result.onSuccess { comment ->
            viewModel.commentItems.removeAll { it is Comment && it.id == comment.id }
        }.onFailure {
            viewModel.errors.onNext(it)
        }
    }
}
