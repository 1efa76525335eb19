package util

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Reflection helpers for the diff payloads.
 */
object ReflectionUtils {
    /**
     * The member properties of the class (declared and inherited), read through kotlin-reflect.
     */
    @Suppress("UNCHECKED_CAST")
    fun members(kClass: KClass<*>): Collection<KProperty1<Any, *>> =
        kClass.memberProperties as Collection<KProperty1<Any, *>>
}
