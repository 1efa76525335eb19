package app.binding2

import se.velrivik.pitch.model.entities.response.Comment

/**
 * The comment rows' delete result on a story: a deleted comment leaves the story's comment list; a
 * failed delete leaves the list as it is (the row's menu already reported the error).
 */
class CommentClickHandler(private val fragment: StoriesFragment) : (Result<Comment>) -> Unit {
    override fun invoke(result: Result<Comment>) {
        result.onSuccess { comment ->
            fragment.viewModel.commentsFactory.removeMatching { it.id == comment.id }
        }
    }
}
