package app.onboarding4

/**
 * The outcome of the onboarding's one-time-code step, on its analytics step OnboardingMarkerC.
 */
object OtpInput {
    val result = AttemptResult(OnboardingMarkerC) { context, success -> OnboardingMarkerC.recordAttempt(context, success) }
}
