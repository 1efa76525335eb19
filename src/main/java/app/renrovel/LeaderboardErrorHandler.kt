/*
 * Failure callback for the leaderboard load: it clears the loading flag, logs the error, then
 * shows a message built from the throwable. setValue must run on the main thread.
 */
package app.renrovel

import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showMessage
import se.velrivik.pitch.utils.toErrorMessage

class LeaderboardErrorHandler(
    val viewModel: RenroVelLeaderboardViewModel
) : (Throwable) -> Unit {
    override fun invoke(failure: Throwable) {
        viewModel.isLoading.setValue(false)
        viewModel.logger.reporter.logError("Failed getting Live quiz leaderboard.", failure)
        viewModel.appContext.showMessage(failure.toErrorMessage(viewModel.appContext))
    }
}
