package app.binding

import kotlin.reflect.KProperty1

/** Maps every property except the key property whose value differs between the two objects to its value in the second one. */
class ChangedPropertiesDiff(
    private val properties: Array<KProperty1<Any, *>>,
    private val keyProperty: KProperty1<Any, *>
) : (Any, Any) -> Map<KProperty1<*, *>, Any?> {
    /**
     * Values are compared with equals. The key is skipped by name, not by identity. An empty map
     * means nothing changed. Example: with key id, (1,"A",3) and (1,"B",3) give {name="B"}.
     */
    override fun invoke(o1: Any, o2: Any): Map<KProperty1<*, *>, Any?> {
        return mutableMapOf<KProperty1<*, *>, Any?>().apply {
            for (property in properties) {
                if (property.name != keyProperty.name && property.get(o1) != property.get(o2)) {
                    put(property, property.get(o2))
                }
            }
        }
    }
}
