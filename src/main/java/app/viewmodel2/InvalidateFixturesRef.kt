/*
 * Retry callback that reruns invalidate on the given fixtures view model.
 */
package app.viewmodel2

class InvalidateFixturesRef(private val receiver: FixturesViewModel3): () -> Unit {
  override fun invoke() = receiver.invalidate()
}
