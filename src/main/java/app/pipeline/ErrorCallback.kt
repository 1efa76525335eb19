package app.pipeline

class ErrorCallback(
    val viewModel: GiftPurchaseManager,
) : (Throwable) -> Unit {
    /**
     * The error goes to the purchase emitter; without one it is dropped.
     */
    override operator fun invoke(p1: Throwable) {
        viewModel.purchaseEmitter?.onError(p1)
    }
}
