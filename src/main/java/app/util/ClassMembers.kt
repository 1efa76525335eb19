package app.util

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/** Reflection over a class's declared and inherited properties. */
object ClassMembers {
    /**
     * The member properties of [kClass], typed for reading from any receiver; a receiver that is
     * not an instance of [kClass] makes the read throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun propertiesOf(kClass: KClass<*>): Collection<KProperty1<Any, *>> =
        kClass.memberProperties as Collection<KProperty1<Any, *>>
}
