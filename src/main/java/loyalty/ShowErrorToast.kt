package loyalty

import se.velrivik.pitch.utils.showToast

/**
 * Shows the error message in a toast.
 */
class ShowErrorToast(private val viewModel: LoyaltyViewModel): (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // A throwable without a message shows as "Error: null".
    viewModel.appContext.showToast("Error: ${it.message}")
  }
}
