/*
 * Function wrapper that reads the given property from any receiver.
 */
package app.binding2

import kotlin.reflect.KProperty1

class KeyedValueGetter(private val lookup: KProperty1<Any?, Any?>) : Function1<Any, Any?> {
    override fun invoke(receiver: Any): Any? = lookup.get(receiver)
}
