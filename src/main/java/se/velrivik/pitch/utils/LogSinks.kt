/*
 * Bundles the log sinks for one tag. logcatSink writes through a Logger2, remoteSink writes to
 * Firebase Crashlytics, and the debug, warn and info sinks drop everything. The many properties
 * are aliases that choose one of these sinks or the Logger2, so callers pick a channel by name
 * while only logcat and Crashlytics output appears.
 */
package se.velrivik.pitch.utils

class LogSinks(
    tag: String
) {
    /**
     * No location prefix and no file output, so each line goes to logcat at error priority through
     * Logger2.log.
     */
    val logger = Logger2(tag, false, false)

    val logcatSink = object : LogSink {
        override fun log(message: String) {
            this@LogSinks.logger.log(message)
        }

        override fun logError(message: String, throwable: Throwable) {
            this@LogSinks.logger.logThrowable(message, throwable)
        }
    }

    val debugSink = object : LogSink {
        override fun log(message: String) {
            // Intentionally a no-op.
        }

        override fun logError(message: String, throwable: Throwable) {
            // Intentionally a no-op.
        }
    }

    val warnSink = object : LogSink {
        override fun log(message: String) {
            // Intentionally a no-op.
        }

        override fun logError(message: String, throwable: Throwable) {
            // Intentionally a no-op.
        }
    }

    val infoSink = object : LogSink {
        override fun log(message: String) {
            // Intentionally a no-op.
        }

        override fun logError(message: String, throwable: Throwable) {
            // Intentionally a no-op.
        }
    }

    /** The crash reporter's log: lines go to its log, errors are recorded as non-fatal. */
    val remoteSink = object : LogSink {
        override fun log(message: String) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        }

        // The message is logged before the exception is recorded, so it appears in the log that
        // accompanies that non-fatal report.
        override fun logError(message: String, throwable: Throwable) {
            val crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            crashlytics.recordException(throwable)
        }
    }

    val local: LogSink get() = logcatSink

    val remote: LogSink get() = remoteSink

    val reporter: LogSink get() = remoteSink

    val sink: LogSink get() = logcatSink

    val logSink: LogSink get() = logcatSink

    val errorLogger: Logger2 get() = logger

    val debugLog: LogSink get() = debugSink

    val infoLog: LogSink get() = infoSink

    val infoLogger: Logger2 get() = logger

    /** The navigation log (Loggers.navLogger). */
    val navLogger: Logger2 get() = Loggers.navLogger

    val log: LogSink get() = logcatSink

    val channel: LogSink get() = logcatSink

    val debug: LogSink get() = debugSink

    val error: LogSink get() = logcatSink

    val warning: LogSink get() = warnSink

    val warn: LogSink get() = warnSink

    val output: LogSink get() = logcatSink

    val info: LogSink get() = infoSink

    /**
     * Shortcuts for the same logcat and no-op sinks that the properties expose.
     */
    fun error(message: String, throwable: Throwable) = logcatSink.logError(message, throwable)

    fun debug(message: String) = debugSink.log(message)
}

/** The log sinks named after the receiver's class: `logcat.debug.log(...)`, `logger.error.log(...)`. */
val Any.logcat: LogSinks get() = LogSinks(javaClass.simpleName)

/**
 * Same as logcat: every read builds a new LogSinks and Logger2 for the receiver's simple class
 * name, so nothing is cached between calls.
 */
val Any.logger: LogSinks get() = LogSinks(javaClass.simpleName)

fun Any.logger(): LogSinks = LogSinks(javaClass.simpleName)
