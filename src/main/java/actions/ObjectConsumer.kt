/*
 * Consumer of one object; with in T, a consumer of a supertype can stand in for a subtype's.
 */
package actions

interface ObjectConsumer<in T> {
    fun accept(value: T)
}
