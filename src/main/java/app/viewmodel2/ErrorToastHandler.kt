/*
 * Shows an error's localized message, or a fixed fallback, as a toast.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.showToast

class ErrorToastHandler(private val viewModel: MatchViewModel) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    viewModel.getApplication<android.app.Application>().showToast(error.localizedMessage ?: "Unknown error")
  }
}
