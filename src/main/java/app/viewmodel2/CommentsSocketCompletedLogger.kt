/*
 * Completion callback that logs at debug level when the comments socket stream completes.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class CommentsSocketCompletedLogger(private val owner: MatchViewModel) : () -> Unit {
    override fun invoke() {
        owner.logger.debug.log("observe comments socket completed")
    }
}
