/*
 * RxJava mapping function whose behaviour is chosen by mode, which the three companion instances
 * fix. Mode 0 stamps each feed's latest comments with that feed's id. Mode 1 passes a list through
 * unchanged. Any other mode flattens the reactions of all chat steps into one list. Input of the
 * wrong type throws on the cast.
 */
package app.data

import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed

class FeedResponseMapper(val mode: Int) : io.reactivex.functions.Function<Any, Any> {
    companion object {
        val feedsMapper = FeedResponseMapper(0)
        @JvmField val storiesMapper = FeedResponseMapper(1)
        val chatStepsMapper = FeedResponseMapper(2)
    }

    override fun apply(p1: Any): Any =
        when (mode) {
            0 -> {
                val response = p1 as DataResponse<Feed>

                val feeds = response.data.toMutableList()

                for ((i, feed) in feeds.withIndex()) {
                    // A null comment list stays null; otherwise each comment gets its ownerId set
                    // to the id of its feed.
                    val feed2 = feed.copy(mLatestComments = feed.mLatestComments?.map { comment -> comment.copy(ownerId = feed.id) })
                    feeds[i] = feed2
                }

                response.copy(data = feeds)
            }
            1 -> {
                val response = p1 as List<*>

                response
            }
            else -> {
                val steps = p1 as List<ChatStep>
                val reactions = steps.map { step -> step.getReactions() }

                reactions.flatten()
            }
        }
}
