/*
 * Turns the result reported by the checkout sheet into the outcome of the Completable that
 * BillingServiceImpl.purchase returns. An error becomes a ForzaException whose message and code
 * tell cancellation (code 1) apart from other billing errors (code 0). Any other result completes
 * the emitter, and nothing is emitted once the subscriber has disposed.
 */
package app.pipeline

import io.reactivex.CompletableEmitter
import java.util.concurrent.CancellationException
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult

class PurchaseResultHandler(val emitter: CompletableEmitter, val owner: BillingServiceImpl) :
    (StripePurchaseResult) -> Unit {

    override fun invoke(result: StripePurchaseResult) {
        if (result is StripePurchaseResult.Error) {
            if (!emitter.isDisposed) {
                emitter.onError(
                    ForzaException(
                        if (result.exception is CancellationException) owner.context.getString(R.string.cancelled) else owner.context.getString(
                            R.string.billing_error
                        ), if (result.exception is CancellationException) 1 else 0
                    )
                )
            }
        } else {
            if (!emitter.isDisposed) emitter.onComplete()
        }
    }

}
