/*
 * Callback taking an object and a boolean; with in T, a callback for a supertype can stand in for
 * a subtype's.
 */
package actions

interface ObjectBoolCallback<in T> {
    fun accept(value: T, bool: Boolean)
}
