package events

import app.analytics.core.AnalyticsContext
import app.onboarding4.OnboardingContactSupportScreen
import app.paywall.events.TermsOfServiceEvent
import app.userproperty.AbstractPropertyProvider

/** Analytics events of the onboarding screens. */
object OnboardingEvents {

    /** The register chat was left (sent when the screen stops). */
    @JvmField
    val registerChat = ScreenLeftEvent("registerChat")

    /** "Contact support" was tapped during the onboarding (the support screen event, onboarding view). */
    @JvmField
    val contactSupport: AbstractPropertyProvider = OnboardingContactSupportScreen

    /** The terms of service link was tapped during the onboarding. */
    @JvmField
    val termsClicked: AbstractPropertyProvider = TermsOfServiceEvent

    /** An event sent when a screen is left: [stop] tracks it. */
    class ScreenLeftEvent(name: String) : AbstractPropertyProvider(name) {
        fun stop(context: AnalyticsContext) = track(context)
    }
}
