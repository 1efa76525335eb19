/*
 * Retry callback that calls loadSquad on the given volleyball squad view model.
 */
package app.viewmodel2

class InvalidateRefreshRef(private val receiver: VolleyballSquadViewModel): () -> Unit {
  override fun invoke() = receiver.loadSquad()
}
