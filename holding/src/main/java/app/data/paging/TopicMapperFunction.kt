package app.data.paging

import app.content.EntityMapper

/**
 * Wraps an EntityMapper as an untyped (Any) -> Any function.
 */
class TopicMapperFunction(val mapper: EntityMapper) : Function1<Any, Any> {
    override fun invoke(p1: Any) = mapper.map(p1)

}
