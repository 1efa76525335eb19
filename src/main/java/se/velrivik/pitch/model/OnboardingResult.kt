package se.velrivik.pitch.model

/** How the onboarding flow ended: signed in, onboarded as a new user, or skipped. */
enum class OnboardingResult {
    LOGIN,
    ONBOARDING,
    SKIPPED_ONBOARDING
}
