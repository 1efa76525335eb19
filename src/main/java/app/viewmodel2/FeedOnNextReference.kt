package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Feed

// Bound reference to the subject's onNext
class FeedOnNextReference(private val subject: io.reactivex.subjects.PublishSubject<Feed>) : (Feed) -> Unit {

  override fun invoke(feed: Feed) {
    subject.onNext(feed)
  }

}
