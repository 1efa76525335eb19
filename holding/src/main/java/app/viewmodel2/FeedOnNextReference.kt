package app.viewmodel2

import kotlin.jvm.internal.FunctionReferenceImpl
import se.velrivik.pitch.model.entities.response.Feed

// Bound reference to the subject's onNext
class FeedOnNextReference(subject: io.reactivex.subjects.PublishSubject<Feed>) :
  FunctionReferenceImpl(1, subject, io.reactivex.subjects.PublishSubject::class.java, "onNext", "onNext(Ljava/lang/Object;)V", 0), (Feed) -> Unit {

  /**
   * receiver holds the subject passed to the constructor; each Feed is handed to its d.
   */
  override fun invoke(p0: Feed) {
    (receiver as io.reactivex.subjects.PublishSubject<Feed>).onNext(p0)
  }

}
