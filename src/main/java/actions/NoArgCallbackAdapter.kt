/*
 * Lets a Kotlin no-argument function serve as a NoArgCallback by calling it from run.
 */
package actions

class NoArgCallbackAdapter(val action: Function0<Unit>) : NoArgCallback {
    override fun run() = action.invoke()
}
