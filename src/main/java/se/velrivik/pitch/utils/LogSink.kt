package se.velrivik.pitch.utils

/**
 * Destination for log lines; implementations may drop messages entirely.
 */
interface LogSink {

    fun log(message: String)

    fun logError(message: String, throwable: Throwable)
}
