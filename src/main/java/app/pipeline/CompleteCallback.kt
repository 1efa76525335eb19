/*
 * Completes the manager's pending purchase emitter, or does nothing when none is set.
 */
package app.pipeline

class CompleteCallback(
    val viewModel: GiftPurchaseManager,
) : () -> Unit {
    override fun invoke() {
        viewModel.purchaseEmitter?.onComplete()
    }
}
