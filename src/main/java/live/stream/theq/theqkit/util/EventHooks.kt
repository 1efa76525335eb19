package live.stream.theq.theqkit.util

/**
 * Code the host app runs before each kit event is published (for example to log it); none by
 * default.
 */
class EventHooks {
    var beforePublishHook: Runnable? = null

    fun beforePublish() {
        beforePublishHook?.run()
    }
}
