package se.velrivik.pitch.utils

/**
 * Missing in the first commit; written from its callers (`Loggers.log(...)`): logs through the
 * primary dev logger.
 */
fun Loggers.log(message: String) = primaryDevLogger.log(message)

fun Loggers.log(message: String, throwable: Throwable) = primaryDevLogger.logThrowable(message, throwable)
