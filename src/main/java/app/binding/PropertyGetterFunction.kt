/*
 * Exposes a property getter as a function from receiver to value.
 */
package app.binding

import kotlin.reflect.KProperty1

class PropertyGetterFunction(private val property : KProperty1<in Any, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any) = property.get(it)
}
