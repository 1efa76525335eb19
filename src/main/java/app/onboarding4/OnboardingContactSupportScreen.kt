/*
 * The contact support screen, fixed to its onboarding view variant.
 */
package app.onboarding4

import app.phone.ContactSupportScreen

object OnboardingContactSupportScreen : ContactSupportScreen(ContactSupportScreen.ContactSupportView.ONBOARDING)
