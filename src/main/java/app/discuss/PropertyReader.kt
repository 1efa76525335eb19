package app.discuss

import kotlin.reflect.KProperty1

/**
 * Wraps the property as a function from a receiver to its value.
 */
class PropertyReader(private val property: KProperty1<Any?, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return property.get(it)
    }
}
