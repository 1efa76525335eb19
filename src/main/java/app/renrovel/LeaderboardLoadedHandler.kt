/*
 * Success callback for the leaderboard load; the loading flag is cleared on both paths.
 */
package app.renrovel

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showErrorToast

class LeaderboardLoadedHandler(
    val viewModel: RenroVelLeaderboardViewModel
) : (List<RenroVelPlayer>?) -> Unit {
    override fun invoke(players: List<RenroVelPlayer>?) {
        // A null or empty result empties the list and shows a generic error. Otherwise the players
        // are added after whatever the list already holds.
        if (players.isNullOrEmpty()) {
            viewModel.players.clear()
            viewModel.logger.reporter.log("Live quiz leadareboard is empty")
            viewModel.appContext.showErrorToast(R.string.undefined_error)
        } else {
            viewModel.players.addAll(players)
        }

        viewModel.isLoading.setValue(false)
    }
}
