/*
 * Tracks whether the biometric enrollment prompt is unshown, shown once, or never to be asked
 * again.
 */
package se.velrivik.pitch.model.entities

enum class EnrollBiometricPromptState { NOT_SHOWN, FIRST_TIME_SHOWN, NEVER_ASK }
