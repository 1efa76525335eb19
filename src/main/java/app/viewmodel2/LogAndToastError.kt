/*
 * Logs an error, with an empty string for a missing message, and shows its message in a toast.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.logger

class LogAndToastError(val viewModel: MatchViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logger.error(e.message ?: "", e)
        viewModel.getApplication<android.app.Application>().showToast("Error: ${e.message}", 0)
    }
}
