package app.pipeline

import se.velrivik.pitch.utils.LogSink

/** Writes failures to a log sink. */
object LogUtils {

    /**
     * Logs [message] followed by the failure's own description to [sink], with [cause] attached as
     * the stack trace (CreateTopicFragment passes the same throwable twice).
     */
    @JvmStatic
    fun logError(error: Throwable, message: String, sink: LogSink, cause: Throwable) {
        sink.logError(message + (error.message ?: error.javaClass.simpleName), cause)
    }
}
