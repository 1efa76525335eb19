/*
 * Logs a billing failure and sets the owner's billingState to an ErrorState that retries with
 * BillingRetryAction.
 */
package app.viewmodel2

import app.events.ErrorState
import se.velrivik.pitch.utils.logger

class BillingErrorHandler(private val owner: SubscriptionViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.logger.error.log("Billing error: $it")
        owner.billingState.onNext(ErrorState(it, BillingRetryAction(owner)))
    }
}
