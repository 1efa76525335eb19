/*
 * Purchase success callback that logs the purchase, hides the billing state, then emits the bought
 * subscription's duration on billingEvents.
 */
package app.viewmodel2

import app.events.HiddenState
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.logging

class SubscriptionPurchasedAction(private val viewModel: SubscriptionViewModel, private val subscription: Subscription): () -> Unit {
  override fun invoke() {
    viewModel.logging().navLogger.log("Subscription purchased successfully")
    viewModel.billingState.onNext(HiddenState)
    viewModel.billingEvents.onNext(subscription.duration)
  }
}
