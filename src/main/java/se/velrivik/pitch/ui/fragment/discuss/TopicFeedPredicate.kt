/*
 * Matches only feed entries whose type is TOPIC, for narrowing a feed list down to topics.
 */
package se.velrivik.pitch.ui.fragment.discuss

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object TopicFeedPredicate : Lambda<Boolean>(1), (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean = feed.type == Type.TOPIC
}
