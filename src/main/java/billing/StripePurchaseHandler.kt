package billing

import se.velrivik.pitch.model.entities.billing.StripePurchaseResult

/** Told the outcome of a Stripe purchase (e.g. to refresh the user's membership). */
fun interface StripePurchaseHandler {
    fun onPurchaseResult(result: StripePurchaseResult)
}
