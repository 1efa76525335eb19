package app.binding2

import se.velrivik.pitch.model.entities.response.Feed

/**
 * The identity of a feed row for the list diff: the getter's value (the id) for a Feed, null for
 * anything else.
 */
class FeedDiffMapper(private val idGetter: (Feed) -> Long) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as? Feed)?.let(idGetter)
}
