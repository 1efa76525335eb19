package app.discuss

import kotlin.reflect.KProperty1

/**
 * Wraps property p as a function from a receiver to its value.
 */
class PropertyReader(private val p: KProperty1<Any?, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return p.get(it)
    }
}
