package commentlist

import io.reactivex.functions.Action
import se.velrivik.pitch.model.entities.response.Comment

/** The delete request has ended: the comment is no longer loading. */
class CommentDeleteAction(private val comment: Comment) : Action {
    override fun run() {
        comment.isLoading().postValue(false)
    }
}
