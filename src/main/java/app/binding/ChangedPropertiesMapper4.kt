/*
 * Builds a payload map of the listed properties whose values differ between the old and new item,
 * mapping each one to its new value in the order of properties.
 */
package app.binding

import kotlin.reflect.KProperty1

class ChangedPropertiesMapper4(
    private val properties: Array<out KProperty1<in Any, *>>,
    private val keyProperty: KProperty1<in Any, Any?>
) : (Any, Any) -> Map<KProperty1<in Any, *>, Any?> {

    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<in Any, *>, Any?> {
        val overrides = LinkedHashMap<KProperty1<in Any, *>, Any?>()
        for (prop in properties) {
            // The key property is skipped by name. An empty result means no listed property
            // changed.
            if (prop.name != keyProperty.name && prop.get(oldItem) != prop.get(newItem)) {
                overrides[prop] = prop.get(newItem)
            }
        }
        return overrides
    }
}
