package events

/**
 * A value posted once through LiveData: the first getContentIfNotHandled() returns it, later calls
 * (after a configuration change, a second observer) return null. peekContent() always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
