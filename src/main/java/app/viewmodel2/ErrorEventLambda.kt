/*
 * Forwards each error it receives into the match view model's errorSubject.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda

class ErrorEventLambda(val viewModel: MatchViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.errorSubject.onNext(error)
  }

}
