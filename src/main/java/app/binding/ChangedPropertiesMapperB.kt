/*
 * Compares each listed property of two items and returns the changed ones with their new values,
 * in array order.
 */
package app.binding

import kotlin.reflect.KProperty1

class ChangedPropertiesMapperB(
    private val properties: Array<out KProperty1<in Any, *>>,
    private val keyProperty: KProperty1<in Any, Any?>
) : (Any, Any) -> Map<KProperty1<in Any, *>, Any?> {

    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<in Any, *>, Any?> {
        val overrides = LinkedHashMap<KProperty1<in Any, *>, Any?>()
        for (prop in properties) {
            // Properties are matched to the key by name alone. Equal values, including two nulls,
            // are left out of the map.
            if (prop.name != keyProperty.name && prop.get(oldItem) != prop.get(newItem)) {
                overrides[prop] = prop.get(newItem)
            }
        }
        return overrides
    }
}
