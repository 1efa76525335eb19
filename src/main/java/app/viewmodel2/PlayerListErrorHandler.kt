/*
 * Logs a failed player fetch through the view model's logger.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.logger

class PlayerListErrorHandler(private val viewModel: PlayerSearchViewModel<PlayerListItem>) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    viewModel.logger.error("Could not get players: ", error)
  }
}
