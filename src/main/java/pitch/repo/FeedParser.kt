package pitch.repo

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.Feed

/** Reads one item of a feed response's data list as the Feed it holds. */
object FeedParser : Function<Any, Feed> {
    override fun apply(item: Any): Feed = item as Feed
}
