/*
 * Only logs a failed mute-notifications request to the view model's error logger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class MuteNotificationsErrorHandler(val viewModel: MatchViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.logger.error("Mute notifications error", error)
    }
}
