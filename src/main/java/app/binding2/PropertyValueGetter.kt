/*
 * Reads one fixed property from any object through Kotlin reflection.
 */
package app.binding2

import kotlin.reflect.KProperty1

class PropertyValueGetter(private val property: KProperty1<Any, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any): Any? = property.get(it)
}
