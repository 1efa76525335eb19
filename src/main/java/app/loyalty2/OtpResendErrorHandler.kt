/*
 * Resend-failure callback that only logs the error; nothing is shown to the user.
 */
package app.loyalty2

import se.velrivik.pitch.utils.logger

class OtpResendErrorHandler(private val viewModel: OtpViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logger.error.log("Couldn't resend otp", e)
    }
}
