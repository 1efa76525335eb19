package app.viewmodel2

import kotlin.jvm.internal.FunctionReferenceImpl
import se.velrivik.pitch.model.entities.response.Feed

// Bound reference to the subject's onNext
class FeedOnNextReference(subject: yg.c_2<Feed>) :
  FunctionReferenceImpl(1, subject, yg.c_2::class.java, "onNext", "onNext(Ljava/lang/Object;)V", 0), (Feed) -> Unit {

  /**
   * receiver holds the subject passed to the constructor; each Feed is handed to its d.
   */
  override fun invoke(p0: Feed) {
    (receiver as yg.c_2<Feed>).d(p0)
  }

}
