/*
 * Sets the owner's billingState to HiddenState, replacing the billing error.
 */
package app.viewmodel2

import app.events.HiddenState

class BillingRetryAction(private val owner: SubscriptionViewModel) : () -> Unit {
    override fun invoke() {
        owner.billingState.onNext(HiddenState)
    }
}
