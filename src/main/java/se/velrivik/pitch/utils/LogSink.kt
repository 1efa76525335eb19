/*
 * Logging interface with two abstract methods, log and logError; every other method is a default
 * that forwards to one of them, so implementers supply just those two.
 */
package se.velrivik.pitch.utils

interface LogSink {

    fun log(message: String)

    fun logError(message: String, throwable: Throwable)

    fun info(message: String) = log(message)

    fun log(message: String, cause: Throwable) = logError(message, cause)

    fun report(message: String, cause: Throwable) = logError(message, cause)

    fun logException(message: String, throwable: Throwable) = logError(message, throwable)

    fun error(message: String, throwable: Throwable) = logError(message, throwable)

    fun logThrowable(message: String, throwable: Throwable) = logError(message, throwable)

    fun logException(message: String) = log(message)
}
