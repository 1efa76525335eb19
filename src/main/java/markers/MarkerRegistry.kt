package markers

import app.onboarding4.OnboardingPhoneInputStep

/**
 * The analytics steps that screens mark as the user moves through them.
 */
object MarkerRegistry {
    /** The onboarding's phone-input step (country code and attempts). */
    val onboarding = OnboardingPhoneInputStep
}
