/*
 * Publishes a search error as an ErrorState on loadingState, with a ResetLoadingLambda attached.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.events.ErrorState

class ErrorStateLambda(val viewModel: SearchViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.loadingState.onNext(ErrorState(error, ResetLoadingLambda(viewModel)))
  }

}
