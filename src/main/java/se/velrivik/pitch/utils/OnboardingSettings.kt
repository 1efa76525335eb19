package se.velrivik.pitch.utils

/**
 * Whether the user may skip onboarding: the flavour's experiment flag, or the skipOnboardingAllowed
 * remote flag (with its debug override).
 */
object OnboardingSettings {
    fun isSkipOnboardingAllowed(): Boolean =
        FlavorConfig.experimentFlags.isSkipOnboardingAllowed() || isDebugOverrideEnabled()
}
