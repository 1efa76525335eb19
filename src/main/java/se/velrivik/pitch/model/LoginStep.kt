/*
 * The stages a login can pass through; callers branch on which one applies.
 */
package se.velrivik.pitch.model

enum class LoginStep {
    SILENT,
    LOGIN,
    ONBOARDING,
    SKIPPED_ONBOARDING
}
