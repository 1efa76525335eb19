/*
 * True only for the VIDEO, LIVESTREAM and MATCH_VIDEO feed types; every other type is filtered
 * out.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

internal object FeedVideoFilter : (Feed) -> Boolean {

    override fun invoke(feed: Feed): Boolean {
        return feed.type == Type.VIDEO || feed.type == Type.LIVESTREAM || feed.type == Type.MATCH_VIDEO
    }
}
