/*
 * Publishes a content error as an ErrorState on loadingState, with a LoadingStateLambda attached
 * that resets it to hidden.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.events.ErrorState

class SendCommentErrorLambdaFeed(val viewModel: ContentViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.loadingState.onNext(ErrorState(error, LoadingStateLambda(viewModel)))
  }

}
