/*
 * Opens a tapped squad player's profile and tracks the tap, but only when supportContact is
 * enabled in the default flavor.
 */
package se.velrivik.pitch.ui.fragment

import analytics.AnalyticsContextHolder
import android.view.View
import androidx.navigation.findNavController
import app.analytics.events.PlayerTappedEvent
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.navigateTo
import app.binding2.SquadToPlayerProfileDirections

internal class SquadPlayerClickAction(private val fragment: SquadFragment) : (View, Player) -> Unit {

    override fun invoke(view: View, clickedPlayer: Player) {
        if ((KbfcFlavorConfig.defaultFlavor as KbfcFlavorConfig).supportContact.enabled) {
            // The analytics event needs the player found in viewModel.players by id with a
            // non-null fullName; otherwise tracking is skipped.
            fragment.viewModel.players.value?.firstOrNull { clickedPlayer.id == it.id }
                    ?.also { item -> item.fullName?.let { PlayerTappedEvent(it).track(AnalyticsContextHolder.context) } }
            // Navigation uses the clicked player's id whether or not the lookup matched.
            view.findNavController().navigateTo(SquadToPlayerProfileDirections(clickedPlayer.id))
        }
    }
}
