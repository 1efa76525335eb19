/*
 * Waits for the sorted squad list to contain the player id from the fragment arguments, then
 * scrolls to that row and highlights it. It stops observing once the player is found, or straight
 * away if no player was requested.
 */
package app.binding2

import androidx.lifecycle.Observer
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.ScrollToPositionRunnable
import app.databinding.SquadBinding

class SquadScrollObserver(
        val fragment: SquadFragment,
        val binding: SquadBinding
) : Observer<List<Player>?> {

    override fun onChanged(players: List<Player>?) {
        val playerId = fragment.args.playerId

        // A negative id means no player was requested, so the observer detaches on its first
        // emission.
        if (playerId < 0) {
            fragment.viewModel.sortedPlayers.removeObserver(this)
        } else {
            // A null list or a list without the player gives -1, so the observer stays attached
            // and checks the next emission.
            val index = players?.indexOfFirst { it.id == playerId } ?: -1
            if (index >= 0) {
                fragment.viewModel.sortedPlayers.removeObserver(this)

                // Posting runs the scroll after the work already queued on the list view.
                binding.playerList.post(ScrollToPositionRunnable(binding.playerList, index, ScrollToPlayerHolder(fragment)))
            }
        }
    }
}
