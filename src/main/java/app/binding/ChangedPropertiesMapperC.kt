/*
 * Produces a map from each differing listed property to its value on the new item, keeping the
 * order of the properties array.
 */
package app.binding

import kotlin.reflect.KProperty1

class ChangedPropertiesMapperC(
    private val properties: Array<out KProperty1<in Any, *>>,
    private val keyProperty: KProperty1<in Any, Any?>
) : (Any, Any) -> Map<KProperty1<in Any, *>, Any?> {

    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<in Any, *>, Any?> {
        val overrides = LinkedHashMap<KProperty1<in Any, *>, Any?>()
        for (prop in properties) {
            // The key property never appears in the result. When nothing differs, the returned map
            // is empty.
            if (prop.name != keyProperty.name && prop.get(oldItem) != prop.get(newItem)) {
                overrides[prop] = prop.get(newItem)
            }
        }
        return overrides
    }
}
