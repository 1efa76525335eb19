/*
 * Sets the search loading state back to hidden. ErrorStateLambda attaches it to its ErrorState.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.events.HiddenState as IdleState

class ResetLoadingLambda(val viewModel: SearchViewModel) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    viewModel.loadingState.onNext(IdleState)
  }

}
