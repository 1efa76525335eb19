package events

import app.analytics.core.AnalyticsContext
import app.userproperty.AbstractPropertyProvider

/** Analytics events of the onboarding screens. */
object OnboardingEvents {

    /** The register chat was left (sent when the screen stops). */
    @JvmField
    val registerChat = ScreenLeftEvent("registerChat")

    /** An event sent when a screen is left: [stop] tracks it. */
    class ScreenLeftEvent(name: String) : AbstractPropertyProvider(name) {
        fun stop(context: AnalyticsContext) = track(context)
    }
}
