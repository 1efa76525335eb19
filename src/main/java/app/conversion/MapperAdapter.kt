/*
 * Lets a registry entry act as an EntityMapper, delegating canHandle and map to its mapper.
 */
package app.conversion

import app.content.EntityMapper
import app.mapping.MapperRegistry
import kotlin.reflect.KClass

/** A registry entry used as the converter it holds. */
class MapperAdapter(private val entry: MapperRegistry.Entry) : EntityMapper<Any, Any> {
    /**
     * Type arguments go unchecked, so map's input must suit the entry's mapper.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapper = entry.mapper as EntityMapper<Any, Any>

    override fun canHandle(any: Any): Boolean = mapper.canHandle(any)

    override val inputClass: KClass<*>
        get() = entry.source

    override val outputClass: KClass<*>
        get() = entry.target

    override fun map(any: Any): Any = mapper.map(any)
}
