/*
 * A function that returns the value of one fixed property of the given item.
 */
package app.binding

import kotlin.reflect.KProperty1

class PropertyGetter4(private val property: KProperty1<in Any, Any?>) : (Any) -> Any? {
    override fun invoke(item: Any): Any? = property.get(item)
}
