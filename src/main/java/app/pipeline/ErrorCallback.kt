/*
 * Forwards an error to the manager's pending purchase emitter, if one is set.
 */
package app.pipeline

class ErrorCallback(
    val viewModel: GiftPurchaseManager,
) : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        viewModel.purchaseEmitter?.onError(error)
    }
}
