package repository

import app.viewmodel2.StoryCommentsViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Comment

/**
 * A comment pushed on the item's live channel: it goes to the head of the loaded comments and is
 * announced as a new comment (the screen scrolls to it or offers the new-comments button).
 */
class CommentReceivedConsumer(private val viewModel: StoryCommentsViewModel) : Consumer<Any> {
    /** The channel delivers its decoded payloads; only comments are taken. */
    override fun accept(payload: Any) {
        val comment = payload as? Comment ?: return
        viewModel.commentsFactory.prependItem(comment)
        viewModel.newComments.postValue(comment)
    }
}
