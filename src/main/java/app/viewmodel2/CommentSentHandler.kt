/*
 * Callback for a successfully sent comment, which only logs an info message through the fixtures
 * view model's logger.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class CommentSentHandler(private val viewModel: FixturesViewModel) : (Comment) -> Unit {
    override fun invoke(t: Comment) {
        viewModel.logger.info.log("Comment sent successfully")
    }
}
