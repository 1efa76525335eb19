package app.viewmodel2

import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.response.Feed

// Bound reference to the subject's onNext
class FeedOnNextReference(private val subject: PublishSubject<Feed>) : (Feed) -> Unit {

  /**
   * Each Feed is handed to the subject's onNext.
   */
  override fun invoke(p0: Feed) {
    subject.onNext(p0)
  }

}
