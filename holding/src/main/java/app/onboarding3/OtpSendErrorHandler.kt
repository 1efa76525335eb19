package app.onboarding3

import app.analytics.AnalyticsContextHolder
import app.phone.PhoneInputStep

/**
 * Errors are always posted; only a first send, not a resend, is recorded as a failed attempt.
 */
internal class OtpSendErrorHandler(private val viewModel: LoginViewModel, private val resend: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errors.postValue(throwable)
        if (!resend) PhoneInputStep.recordAttempt(AnalyticsContextHolder.context, false)
    }
}
