package app.pipeline

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException

class BillingListener(
    val callback: ag.b_2,
    val viewModel: GiftPurchaseManager,
) : z2.b_2 {
    override fun a(billingResult: z2.d_2) {
        // Code 0 completes the callback. Any other code fails it with a ForzaException carrying
        // that code.
        when (billingResult.a) {
            0 -> callback.a()
            else -> {
                // Code 1 gets the cancelled message; every other non-zero code gets the generic
                // billing error message.
                val code = if (billingResult.a == 1) 1 else billingResult.a
                val message = viewModel.data.getString(
                    if (code == 1) R.string.cancelled
                    else R.string.billing_error
                )
                callback.c(ForzaException(message, code))
            }
        }
    }

    /**
     * Marks the connection false, then fails the callback with code -1.
     */
    override fun b() {
        viewModel.connectedSubject.d(false)
        val message = viewModel.data.getString(R.string.billing_error)
        callback.c(ForzaException(message, -1))
    }
}
