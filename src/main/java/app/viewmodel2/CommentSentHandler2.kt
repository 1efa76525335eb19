/*
 * Success callback for a sent comment: it writes one debug log line through the owner's logger and
 * does nothing else.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class CommentSentHandler2(private val owner: FixturesViewModel2) : (Comment) -> Unit {
    override fun invoke(it: Comment) {
        owner.logger.debug.log("Comment sent successfully")
    }
}
