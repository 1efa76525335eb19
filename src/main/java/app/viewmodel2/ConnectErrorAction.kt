/*
 * Reports a billing connection error with a retry that calls connect again.
 */
package app.viewmodel2

import app.events.ErrorState

class ConnectErrorAction(private val viewModel: SubscriptionViewModel): (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.billingState.onNext(ErrorState(e, ConnectRef(viewModel)))
  }
}
