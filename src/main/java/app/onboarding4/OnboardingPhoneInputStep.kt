/*
 * The phone input step fixed to its onboarding view, with default event options that suppress
 * super properties.
 */
package app.onboarding4

import app.analytics.core.EventConfig
import app.phone.PhoneInputStep

object OnboardingPhoneInputStep : PhoneInputStep(PhoneInputStep.PhoneInputView.ONBOARDING) {
    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
