package app.onboarding4

import app.phone.EditPhoneNumberScreen
import app.phone.EditPhoneNumberView

/**
 * Singleton that reuses the phone edit screen with the ONBOARDING view.
 */
object OnboardingMarkerB : EditPhoneNumberScreen(EditPhoneNumberView.ONBOARDING)
