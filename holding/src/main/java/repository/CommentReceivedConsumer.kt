package repository

import app.viewmodel2.StoryCommentsViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Comment

/**
 * A comment pushed on the item's live channel: it goes to the head of the loaded comments and is
 * announced as a new comment (the screen scrolls to it or offers the new-comments button).
 */
class CommentReceivedConsumer(private val viewModel: StoryCommentsViewModel) : Consumer<Comment> {
    override fun accept(comment: Comment) {
        viewModel.commentsFactory.prependItem(comment)
        viewModel.newComments.postValue(comment)
    }
}
