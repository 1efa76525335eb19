/*
 * Sets the content view model's loading state to hidden. SendCommentErrorLambdaFeed attaches it to
 * its ErrorState.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.events.HiddenState as IdleState

class LoadingStateLambda(val viewModel: ContentViewModel) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    viewModel.loadingState.onNext(IdleState)
  }

}
