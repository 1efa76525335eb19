/*
 * After a subscription is restored, logs the success, sets the billing state to HiddenState and
 * then emits a billing event, in that order.
 */
package app.viewmodel2

import app.events.HiddenState
import se.velrivik.pitch.utils.logging

class SubscriptionRestoredHandler(val viewModel: SubscriptionViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.logging().logger.log("Subscription restored successfully")
        viewModel.billingState.onNext(HiddenState)
        viewModel.billingEvents.onNext(Unit)
    }
}
