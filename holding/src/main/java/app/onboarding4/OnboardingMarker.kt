package app.onboarding4

import app.phone.ContactSupportScreen
import app.phone.ContactSupportView

/**
 * Singleton that reuses the contact support screen with the ONBOARDING view.
 */
object OnboardingMarker : ContactSupportScreen(ContactSupportView.ONBOARDING)
