/*
 * Handles a confirmOtp that completed: it logs the success, then records and tracks a successful
 * code attempt.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import app.navigation.login.LoginOtpInputStep
import app.navigation.login.LoginSuccessAction
import se.velrivik.pitch.utils.logger

internal class LoginSuccessHandler(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logger().info.log("Login success")
        LoginOtpInputStep.recordAttempt(AnalyticsContextHolder.context, true)
        LoginSuccessAction.track(AnalyticsContextHolder.context)
    }
}
