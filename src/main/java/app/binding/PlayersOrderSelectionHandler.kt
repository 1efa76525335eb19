/*
 * Given a PlayersOrder, navigates the TeamTabFragment to the squad action, passing -1L and the
 * order's enum name.
 */
package app.binding

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.utils.navigateTo

class PlayersOrderSelectionHandler(private val fragment: TeamTabFragment) :
    (PlayersOrder) -> Unit {
    override fun invoke(order: PlayersOrder) {
        val controller = fragment.findNavController()
        controller.navigateTo(
            ActionTeamToSquad(-1L, order.name))
    }
}
