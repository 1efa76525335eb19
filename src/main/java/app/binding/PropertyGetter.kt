/*
 * Exposes a property reference as a function reading it from an item.
 */
package app.binding

import kotlin.reflect.KProperty1

internal class PropertyGetter<T : Any>(val property: KProperty1<T, *>) : (T) -> Any? {
    override fun invoke(it: T): Any? = property.get(it)
}
