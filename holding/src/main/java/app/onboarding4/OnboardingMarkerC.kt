package app.onboarding4

import app.analytics.EventConfig
import app.phone.OtpInputStep
import app.phone.OtpInputView

/**
 * Phone OTP step for the ONBOARDING view; super properties are left out.
 */
object OnboardingMarkerC : OtpInputStep(OtpInputView.ONBOARDING) {
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
