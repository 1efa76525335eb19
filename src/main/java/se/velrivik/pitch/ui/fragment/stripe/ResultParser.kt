/*
 * Matches URLs against a Stripe checkout's success and cancel prefixes, ignoring case, and reports
 * a result through onSuccess or onError.
 */
package se.velrivik.pitch.ui.fragment.stripe

import se.velrivik.pitch.model.entities.billing.StripeCheckout
import se.velrivik.pitch.utils.logger

class ResultParser(
    private val stripeCheckout: StripeCheckout,
    val onSuccess: () -> Unit,
    val onError: (String) -> Unit,
) {

    fun isResult(url: String?): Boolean =
        url?.startsWith(stripeCheckout.successUrl, true) ?: false
                || url?.startsWith(stripeCheckout.cancelUrl, true) ?: false

    fun parse(url: String?) {
        logger(this).debug.log("On Stripe payment result received: $url")
        // Only the cancel prefix counts as failure; null or any other URL reaches onSuccess.
        if (url?.startsWith(stripeCheckout.cancelUrl, true) ?: false) {
            onError("Purchase has not been performed")
        } else {
            onSuccess()
        }
    }
}
