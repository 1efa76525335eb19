package commentmenu

import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Comment

/** A failed delete is reported to the screen as a failed result. */
class DeleteErrorConsumer(private val onCommentDeleted: (Result<Comment>) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        onCommentDeleted(Result.failure(error))
    }
}
