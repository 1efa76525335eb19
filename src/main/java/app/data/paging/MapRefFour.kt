package app.data.paging

import app.content.EntityMapper

/**
 * A reference to [EntityMapper.map] of one mapper, as an untyped (Any) -> Any function.
 */
class MapRefFour(val mapper: EntityMapper<*, *>) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any = (mapper as EntityMapper<Any, Any>).map(p1)
}
