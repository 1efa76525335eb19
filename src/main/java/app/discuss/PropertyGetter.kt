package app.discuss

import kotlin.reflect.KProperty1

/**
 * Exposes the property as a plain function, such as a key selector.
 */
class PropertyGetter(private val property: KProperty1<Any?, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return property.get(it)
    }
}
