package app.onboarding4

import app.analytics.AnalyticsContext
import app.analytics.EventConfig
import app.analytics.EventParam
import app.subscription.SubscriptionTier
import app.subscription.UserStatus
import app.userproperty.AbstractPropertyProvider

object AccountCreated : AbstractPropertyProvider(PROVIDER_NAME) {

    /**
     * Fixed values ignoring context: every account created here is reported as a new user on the
     * free tier.
     */
    override fun buildParams(context: AnalyticsContext): List<EventParam> {
        return listOf(UserStatus.NEW_USER, SubscriptionTier.FREE)
    }

    /**
     * Super properties are left out of this event.
     */
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private const val PROVIDER_NAME = "accountCreated"
}
