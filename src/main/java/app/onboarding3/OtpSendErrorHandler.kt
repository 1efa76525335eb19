/*
 * Handles a failed code request by showing the error.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import app.navigation.login.LoginPhoneInputStep

internal class OtpSendErrorHandler(private val viewModel: LoginViewModel, private val resend: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errors.postValue(throwable)
        // A failed resend is not counted as a phone-input attempt.
        if (!resend) LoginPhoneInputStep.recordAttempt(AnalyticsContextHolder.context, false)
    }
}
