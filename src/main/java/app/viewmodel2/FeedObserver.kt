/*
 * Relays each received feed to a PublishSubject, which emits it to current subscribers.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Feed

class FeedObserver(private val receiver: io.reactivex.subjects.PublishSubject<Feed>) : (Feed) -> Unit {

    override fun invoke(feed: Feed) {
        receiver.onNext(feed)
    }
}
