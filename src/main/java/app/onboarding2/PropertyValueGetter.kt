/*
 * Adapts a reflected property into a function that reads it from an item.
 */
package app.onboarding2

import kotlin.reflect.KProperty1

class PropertyValueGetter(
    private val property: KProperty1<Any, Any?>
) : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return property.get(item)
    }
}
