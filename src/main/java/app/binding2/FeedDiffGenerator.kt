package app.binding2

import se.velrivik.pitch.model.entities.response.Feed

/**
 * The change payload of two versions of one feed row: the public Feed properties that changed
 * (the id excluded) with their new values. Null when either is no Feed or they are different rows.
 */
class FeedDiffGenerator(private val idGetter: (Feed) -> Long) : (Any?, Any?) -> Any? {
    override fun invoke(oldItem: Any?, newItem: Any?): Any? {
        if (oldItem !is Feed || newItem !is Feed || idGetter(oldItem) != idGetter(newItem)) return null
        return FeedDiffProperties(Feed::id).invoke(oldItem, newItem)
    }
}
