/*
 * Retry callback that calls loadTable on the given basketball table view model.
 */
package app.viewmodel2

class InvalidateRef(private val receiver: BasketballTableViewModel): () -> Unit {
  override fun invoke() = receiver.loadTable()
}
