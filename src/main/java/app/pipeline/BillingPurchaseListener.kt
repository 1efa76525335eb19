package app.pipeline

import billing.StripePurchaseHandler
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult

/**
 * The billing service's side of a hosted Stripe checkout: after a completed purchase it loads its
 * products again, so its purchase stream shows the new state. A failed purchase changes nothing
 * (the purchase's own stream reports the error).
 */
class BillingPurchaseListener(private val billingService: BillingServiceImpl) : StripePurchaseHandler {
    override fun onPurchaseResult(result: StripePurchaseResult) {
        if (result is StripePurchaseResult.Success) {
            billingService.queryProducts().onErrorComplete().subscribe()
        }
    }
}
