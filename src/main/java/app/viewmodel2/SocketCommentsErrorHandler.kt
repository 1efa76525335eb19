/*
 * Error callback that logs a comments socket failure, with its throwable, through the owner's
 * logger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class SocketCommentsErrorHandler(private val owner: MatchViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.logger.error("Socket comments error: $it", it)
    }
}
