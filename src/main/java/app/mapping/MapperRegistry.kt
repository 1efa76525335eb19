package app.mapping

import app.content.EntityMapper
import app.content.FeedConverters
import kotlin.reflect.KClass

/** The entity converters, looked up by the types they convert between. */
object MapperRegistry {

    class Entry(val source: KClass<*>, val target: KClass<*>, val mapper: EntityMapper<*, *>)

    val mappers: List<Entry> by lazy {
        FeedConverters.converters.map { Entry(it.inputClass, it.outputClass, it) }
    }
}
