/*
 * Logs a pinned-matches failure at error level, with its message and throwable, through the feed
 * model's logger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class PinnedMatchesErrorHandler(val owner: FeedViewModel) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) = owner.logger.error.log("Error when getting pinned matches: ${t.message}", t)
}
