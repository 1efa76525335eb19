package app.onboarding4

/**
 * The outcome of the onboarding's phone-number step, on its analytics step OnboardingPhoneInputStep.
 */
object PhoneNumberInput {
    val result = AttemptResult(OnboardingPhoneInputStep) { context, success -> OnboardingPhoneInputStep.recordAttempt(context, success) }
}
