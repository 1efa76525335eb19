package reporting

import android.util.Log
import errors.ErrorReporter as GlobalErrorHandler

/**
 * Reports a caught failure that must not crash the screen (layout callbacks): it is logged and
 * handed to the app's global error handler (RxJava's, set at start-up), if one is set.
 */
object CrashReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Log.w("CrashReporter", "caught and reported", error)
        GlobalErrorHandler.raven?.accept(error)
    }
}
