/*
 * Turns billing client setup callbacks into a CompletableEmitter result. Response code 0 completes
 * it. Any other code fails it with a ForzaException: code 1 carries the cancelled text and every
 * other code the billing error text.
 */
package app.pipeline

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.CompletableEmitter
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException

class BillingListener(
    val callback: CompletableEmitter,
    val viewModel: GiftPurchaseManager,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> callback.onComplete()
            else -> {
                val code = if (billingResult.responseCode == 1) 1 else billingResult.responseCode
                val message = viewModel.context.getString(
                    if (code == 1) R.string.cancelled
                    else R.string.billing_error
                )
                callback.onError(ForzaException(message, code))
            }
        }
    }

    /**
     * A lost connection first pushes false to connectedSubject, then fails the emitter with code
     * -1.
     */
    override fun onBillingServiceDisconnected() {
        viewModel.connectedSubject.onNext(false)
        val message = viewModel.context.getString(R.string.billing_error)
        callback.onError(ForzaException(message, -1))
    }
}
