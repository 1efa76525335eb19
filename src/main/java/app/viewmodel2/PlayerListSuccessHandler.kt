/*
 * Pushes a loaded player list into the view model's players stream.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.PlayerListItem

class PlayerListSuccessHandler(private val viewModel: PlayerSearchViewModel<PlayerListItem>) :
    (List<PlayerListItem>) -> Unit {
  override fun invoke(playerList: List<PlayerListItem>) {
    viewModel.players.onNext(playerList)
  }
}
