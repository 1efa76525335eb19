package billing

import io.reactivex.CompletableEmitter
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult

/**
 * The purchase screen's result: the handler is told, then the purchase completes on success or
 * fails with the screen's error.
 */
class StripeResultCallback(
    private val emitter: CompletableEmitter,
    private val handler: StripePurchaseHandler
) : (StripePurchaseResult) -> Unit {
    override fun invoke(result: StripePurchaseResult) {
        handler.onPurchaseResult(result)
        when (result) {
            is StripePurchaseResult.Error -> emitter.tryOnError(result.exception)
            else -> emitter.onComplete()
        }
    }
}
