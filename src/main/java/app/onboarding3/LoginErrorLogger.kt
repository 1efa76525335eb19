/*
 * Logs a failure of the resend countdown with its message and stack trace.
 */
package app.onboarding3

import se.velrivik.pitch.utils.logger

internal class LoginErrorLogger(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.logger().error.log(error.message.toString(), error)
}
