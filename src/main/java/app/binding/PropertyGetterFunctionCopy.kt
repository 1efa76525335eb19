/*
 * Exposes a property getter as a plain function over Any receivers.
 */
package app.binding

import kotlin.reflect.KProperty1

class PropertyGetterFunctionCopy(private val property : KProperty1<Any, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any) = property.get(it)
}
