/*
 * The edit phone number screen, fixed to its onboarding view variant.
 */
package app.onboarding4

import app.phone.EditPhoneNumberScreen

object OnboardingEditPhoneNumberScreen : EditPhoneNumberScreen(EditPhoneNumberScreen.EditPhoneNumberView.ONBOARDING)
