/*
 * Forwards each received Player to the view model's favoritePlayer through postValue.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Player

class PlayerUpdateHandler(private val viewModel: FavoritePlayerViewModel) : (Player) -> Unit {
    override fun invoke(player: Player) {
        viewModel.favoritePlayer.postValue(player)
    }
}
