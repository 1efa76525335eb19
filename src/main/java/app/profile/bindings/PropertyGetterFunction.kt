/*
 * Exposes a reflective property read as a plain (Any) -> Any? function.
 */
package app.profile.bindings

import kotlin.reflect.KProperty1

class PropertyGetterFunction(
    private val property: KProperty1<Any, *>
) : (Any) -> Any? {

    override fun invoke(userObject: Any): Any? = property.get(userObject)
}
