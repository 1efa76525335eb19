/*
 * Success callback that logs a fixed message to navLogger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.Loggers

class ReferralSentAction(private val viewModel: AppSessionViewModel): () -> Unit {
  override fun invoke() {
    Loggers.navLogger.log("Referral Id has sent successfully")
  }
}
