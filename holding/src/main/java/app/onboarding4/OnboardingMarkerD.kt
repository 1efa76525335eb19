package app.onboarding4

import app.analytics.EventConfig
import app.phone.PhoneInputStep
import app.phone.PhoneInputView

/**
 * Phone input step for the ONBOARDING view; super properties are left out.
 */
object OnboardingMarkerD : PhoneInputStep(PhoneInputView.ONBOARDING) {
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
