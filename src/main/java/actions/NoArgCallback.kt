package actions

/**
 * A callback with no arguments and no result.
 */
interface NoArgCallback {
    fun run()

    /** The bindings' names for running the callback. */
    fun invoke() = run()
    fun call() = run()
}
