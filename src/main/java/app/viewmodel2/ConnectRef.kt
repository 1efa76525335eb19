/*
 * Retry callback that calls connect on the given subscription view model.
 */
package app.viewmodel2

class ConnectRef(private val receiver: SubscriptionViewModel): () -> Unit {
  override fun invoke() = receiver.connect()
}
