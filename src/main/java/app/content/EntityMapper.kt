package app.content

import kotlin.reflect.KClass

/**
 * Converts one entity type into another (API model <-> Room row); FeedConverters lists them.
 * canHandle/inputClass/outputClass let a caller pick the entry for a pair of classes.
 */
interface EntityMapper<I : Any, O : Any> {
    fun canHandle(any: Any): Boolean
    val inputClass: KClass<*>
    val outputClass: KClass<*>
    fun map(any: I): O

    /** [inputClass] under the name Java callers use. */
    val sourceType: KClass<*> get() = inputClass

    /** [outputClass] under the name Java callers use. */
    val targetType: KClass<*> get() = outputClass
}
