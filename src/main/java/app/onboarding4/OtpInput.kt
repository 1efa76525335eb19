package app.onboarding4

/**
 * The outcome of the onboarding's one-time-code step, on its analytics step OnboardingOtpInputStep.
 */
object OtpInput {
    val result = AttemptResult(OnboardingOtpInputStep) { context, success -> OnboardingOtpInputStep.recordAttempt(context, success) }
}
