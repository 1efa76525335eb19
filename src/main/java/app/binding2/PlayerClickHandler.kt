/*
 * Toggles the player selection on click. Tapping the selected player clears the selection, and
 * tapping any other player selects it. The keyboard is then hidden.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.NavigationUtils

class PlayerClickHandler(private val fragment: PlayerSelectFragment<PlayerListItem>) : (View, PlayerListItem) -> Unit {
    override fun invoke(view: View, player: PlayerListItem) {
        if (fragment.selectorViewModel.selectedPlayer.value == player) {
            // postValue applies on the main thread later, not immediately.
            fragment.selectorViewModel.selectedPlayer.postValue(null)
        } else {
            fragment.selectorViewModel.selectedPlayer.postValue(player)
        }
        NavigationUtils.hideKeyboard(view)
    }
}
