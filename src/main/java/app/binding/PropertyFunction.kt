/*
 * Wraps a one-argument property reference as a function that returns that property's value for its
 * argument.
 */
package app.binding

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty1

class PropertyFunction(private val property: KProperty1<Any, Any?>) : Lambda<Any?>(1), (Any) -> Any? {
	override fun invoke(it: Any): Any? {
		return property.get(it)
	}
}
