package app.binding

import kotlin.reflect.KProperty1

// Maps each changed property (other than the key) to its new value
internal class ChangedPropertiesMapper<T : Any>(val properties: Array<out KProperty1<in T, *>>, val keyProperty: KProperty1<in T, *>) :
    (T, T) -> Any {
    /**
     * The result is empty when nothing but the key differs. Example: a and b change, giving {a:
     * o2.a, b: o2.b}.
     */
    override fun invoke(o1: T, o2: T): Any =
        mutableMapOf<KProperty1<in T, *>, Any?>().apply {
            properties.forEach { property ->
                if (property.name != keyProperty.name && property.get(o1) != property.get(o2)) {
                    this[property] = property.get(o2)
                }
            }
        }
}
