package app.util

/**
 * Reports a caught failure that is not allowed to crash the app; it goes to the app's crash
 * reporting ([reporting.CrashReporter]).
 */
object CrashReporter {
    @JvmStatic
    fun report(e: Throwable) = reporting.CrashReporter.report(e)
}
