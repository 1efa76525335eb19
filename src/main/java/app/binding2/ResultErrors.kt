package app.binding2

/** Java's view of a kotlin.Result passed as Object: its failure, or null for a success (or no Result). */
object ResultErrors {
    @JvmStatic
    fun exceptionOf(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}
