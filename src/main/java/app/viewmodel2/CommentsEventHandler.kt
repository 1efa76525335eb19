/*
 * Applies comment events from the data repository to the match view model's comment list. A new,
 * updated or deleted comment changes a copy of the current list made with toMutableList, and that
 * copy is then posted back. The stored list is never edited in place. When the list has no value
 * yet, the event changes nothing, and an error event is only logged.
 */
package app.viewmodel2

import app.data.DataRepository
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.replaceWhere

class CommentsEventHandler(val viewModel: MatchViewModel) :
    (DataRepository.CommentEvent) -> Unit {

    override fun invoke(envelope: DataRepository.CommentEvent) {
        viewModel.logger.log.log("Got new envelope: ".plus(envelope))
        if (envelope is DataRepository.OnNewComment) {
            val currentCommentList = viewModel.commentsLiveData.value?.also {
                it.toMutableList().let {
                    // The new comment goes in at index 0, ahead of every earlier comment.
                    it.add(0, envelope.comment)
                    viewModel.commentsLiveData.postValue(it)
                }
            }
            // currentCommentList is the list as read before the insert, because also returns its
            // receiver and not the copy.
            if (currentCommentList != null) {
                viewModel.listSubject.postValue(currentCommentList)
            }


        } else if (envelope is DataRepository.OnUpdatedComment) {
            viewModel.commentsLiveData.value?.let {
                it.toMutableList().let {
                    it.replaceWhere(envelope.comment, CommentIdPredicate(envelope))
                    viewModel.commentsLiveData.postValue(it)
                }
            }

        } else if (envelope is DataRepository.OnDeletedComment) {
            viewModel.commentsLiveData.value?.let {
                it.toMutableList().let {
                    it.removeAll(
                        CommentIdMatchPredicate(envelope)
                    )
                    viewModel.commentsLiveData.postValue(it)
                }
            }

        } else if (envelope is DataRepository.OnError) {
            val throwable: Throwable = envelope.error
            viewModel.logger.error
                .logError("On comments socket error event: " + throwable.message, throwable)

        }
    }
}
