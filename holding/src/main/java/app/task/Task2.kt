/*
 * Base for named tasks that can be created disabled, whose execute returns a Long; toString shows
 * only the name.
 */
package app.task

abstract class Task2(
    val name: String,
    val isEnabled: Boolean = true,
) {
    var owner: LinearSystem? = null
    /**
     * Starts at -1.
     */
    var lastRunTime: Long = -1

    override fun toString() = name

    abstract fun execute(): Long
}
