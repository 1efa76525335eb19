/*
 * Error callback that logs the throwable with its message, which reads "null" when the message is
 * absent.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class SocketErrorLogger(private val owner: AppSessionViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.logger.error.logThrowable(it.message.toString(), it)
    }
}
