/*
 * On a loaded feed, hides the view state first, then emits the feed on feedSubject to
 * subscribeSuccess listeners.
 */
package app.viewmodel2

import app.events.HiddenState
import se.velrivik.pitch.model.entities.response.Feed

class FeedLoadHandler(private val viewModel: CommentsViewModel2) : (Feed) -> Unit {
    override fun invoke(feed: Feed) {
        viewModel.stateSubject.onNext(HiddenState)
        viewModel.feedSubject.onNext(feed)
    }
}
