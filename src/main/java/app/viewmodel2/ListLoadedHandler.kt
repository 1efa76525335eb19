package app.viewmodel2

import app.events.HiddenState
import se.velrivik.pitch.model.entities.response.Player

class ListLoadedHandler(private val viewModel: PlayersViewModel) : (List<*>) -> Unit {
    /**
     * The loaded list is the squad the view model sorts; any loaded list, even an empty one, hides
     * the refresh state.
     */
    override fun invoke(players: List<*>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.players.onNext(players as List<Player>)
        viewModel.refreshState.onNext(HiddenState)
    }
}
