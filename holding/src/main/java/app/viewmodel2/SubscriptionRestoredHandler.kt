package app.viewmodel2

import app.billing.BillingState
import se.velrivik.pitch.utils.logging

class SubscriptionRestoredHandler(val viewModel: SubscriptionViewModel) : () -> Unit {

    /**
     * Hides the billing UI first, then emits one billing event.
     */
    override fun invoke() {
        viewModel.logging().logger.log("Subscription restored successfully")
        viewModel.billingState.onNext(BillingState.HIDDEN)
        viewModel.billingEvents.onNext(Unit)
    }
}
