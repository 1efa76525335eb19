/*
 * Adapts a plain lambda into a Task2.
 */
package app.task

class CallbackTask(
    private val action: () -> Any?,
    name: String,
    isEnabled: Boolean) : Task2(name, isEnabled) {

    override fun execute(): Long {
        // The lambda's return value is discarded, and execute always reports -1.
        action()
        return -1
    }
}
