package app.onboarding4

import app.analytics.AnalyticsContext
import app.analytics.EventConfig
import app.analytics.EventParam
import app.subscription.UserStatus
import app.userproperty.AbstractPropertyProvider

object OnboardingStart : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun buildParams(context: AnalyticsContext): List<EventParam> {
        // Every onboarding start reports the user as unregistered, whatever the context.
        return listOf(UserStatus.UNREGISTERED)
    }

    /**
     * Super properties are left out.
     */
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private const val PROVIDER_NAME = "OnboardingStart"
}
