package layout

/**
 * Something registered elsewhere that can be unregistered again.
 */
interface Detachable {
    fun detach()
}
