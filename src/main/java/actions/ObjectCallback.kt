package actions

/**
 * Has the same shape as ObjectConsumer, but it is a separate type and cannot stand in for it.
 */
interface ObjectCallback<in T> {
    fun accept(value: T)

    companion object {
        /** The id a binding gives the one object callback of a layout (its local callback id). */
        const val ID = 0
    }
}
