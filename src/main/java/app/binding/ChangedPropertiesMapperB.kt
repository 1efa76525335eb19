package app.binding

import kotlin.reflect.KProperty1

class ChangedPropertiesMapperB(
    private val properties: Array<KProperty1<Any, *>>,
    private val keyProperty: KProperty1<Any, Any?>
) : (Any, Any) -> Map<KProperty1<Any, *>, Any?> {

    /**
     * Result maps each changed non-key property to its new value, in array order; an empty map
     * means nothing but the key differed.
     */
    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<Any, *>, Any?> {
        val overrides = LinkedHashMap<KProperty1<Any, *>, Any?>()
        for (prop in properties) {
            if (prop.name != keyProperty.name && prop.get(oldItem) != prop.get(newItem)) {
                overrides[prop] = prop.get(newItem)
            }
        }
        return overrides
    }
}
