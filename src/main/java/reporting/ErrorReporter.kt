package reporting

/**
 * Reports a non-fatal problem worth knowing about (a missing story item and the like). One
 * process-wide instance; reports go through [CrashReporter].
 */
class ErrorReporter private constructor() {

    fun report(error: Throwable) = CrashReporter.report(error)

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
