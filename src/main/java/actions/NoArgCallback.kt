/*
 * Callback taking no arguments; NoArgCallbackAdapter wraps a Kotlin function as one.
 */
package actions

interface NoArgCallback {
    fun run()
}
