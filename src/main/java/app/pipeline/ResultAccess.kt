package app.pipeline

/**
 * kotlin.Result for the Java mappers: Result is a value class whose value Java cannot read, so a
 * boxed Result (as a list holds it) is opened here.
 */
object ResultAccess {
    /** The success value, or null for a failure. */
    @JvmStatic
    fun valueOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()

    /** The failure's exception, or null for a success (or no result at all). */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>?)?.exceptionOrNull()
}
