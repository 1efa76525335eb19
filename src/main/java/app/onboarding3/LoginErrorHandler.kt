/*
 * Handles a failed confirmOtp: it shows the error and tracks a failed code attempt.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import app.navigation.login.LoginOtpInputStep
import app.navigation.login.OtpErrorAction
import se.velrivik.pitch.model.ForzaException

internal class LoginErrorHandler(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errors.postValue(error)
        LoginOtpInputStep.recordAttempt(AnalyticsContextHolder.context, false)
        // The status code is passed only when the error is a ForzaException; any other error
        // passes null.
        OtpErrorAction(error, (error as? ForzaException)?.statusCode).track(AnalyticsContextHolder.context)
    }
}
