package app.network2

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import se.velrivik.pitch.utils.Loggers

/**
 * Receives the errors of the internet probe that NetworkManager starts (a failed request to the
 * API's health URL counts as "no internet") and writes them to the dev log.
 */
class ConnectionStateSource private constructor() : ErrorHandler {

    override fun handleError(exception: Exception?, message: String?) {
        val text = message ?: "internet probe failed"
        if (exception != null) {
            Loggers.logger.logThrowable(text, exception)
        } else {
            Loggers.logger.log(text)
        }
    }

    companion object {
        /** The one handler NetworkManager's lazyClient hands out. */
        @JvmStatic
        val instance: ConnectionStateSource by lazy { ConnectionStateSource() }
    }
}
