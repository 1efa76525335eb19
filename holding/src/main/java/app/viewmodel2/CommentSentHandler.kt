package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.statusLog

/**
 * Success is only logged. The returned comment is not used.
 */
class CommentSentHandler(private val viewModel: FixturesViewModel) : (Comment) -> Unit {
    override fun invoke(t: Comment) {
        viewModel.statusLog().success.log("Comment sent successfully")
    }
}
