package app.onboarding3

/**
 * Turns resend on once the 60-second countdown completes.
 */
internal class ResendEnabler(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() = viewModel.resendEnabled.postValue(true)
}
