/*
 * Error callback that logs a fixed biometric-check message; the throwable itself is dropped.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logging

class BiometricErrorAction(private val viewModel: AppSessionViewModel): (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.logging().errorLogger.log("Error on get user for check biometric")
  }
}
