/*
 * The OTP input step fixed to its onboarding view, with default event options that suppress super
 * properties.
 */
package app.onboarding4

import app.analytics.core.EventConfig
import app.phone.OtpInputStep

object OnboardingOtpInputStep : OtpInputStep(OtpInputStep.OtpInputView.ONBOARDING) {
    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
