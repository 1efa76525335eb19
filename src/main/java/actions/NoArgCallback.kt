package actions

/**
 * A callback with no arguments and no result.
 */
interface NoArgCallback {
    fun run()

    /** Kotlin callers may call the callback as a function. */
    operator fun invoke() = run()
}
