package app.binding

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty1

/**
 * Wraps a property read as a one-argument function. Lambda(1) declares that arity.
 */
class PropertyGetter(val property: KProperty1<Any, Any?>) :
	Lambda<Any?>(1),
	Function1<Any, Any?> {
	override fun invoke(it: Any): Any? = property.get(it)
}
