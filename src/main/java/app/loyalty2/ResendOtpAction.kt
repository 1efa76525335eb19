/*
 * Resend callback that only restarts the OTP countdown timer.
 */
package app.loyalty2

class ResendOtpAction(private val viewModel: OtpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startTimer()
    }
}
