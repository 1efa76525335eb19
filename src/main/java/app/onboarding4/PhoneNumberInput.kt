package app.onboarding4

/**
 * The outcome of the onboarding's phone-number step, on its analytics step OnboardingMarkerD.
 */
object PhoneNumberInput {
    val result = AttemptResult(OnboardingMarkerD) { context, success -> OnboardingMarkerD.recordAttempt(context, success) }
}
