/*
 * Analytics provider named accountCreated that always reports two parameters: the user status as
 * new user and the subscription tier as free. Its default event options suppress super properties.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.analytics.core.EventParam
import app.subscription.SubscriptionTier
import app.subscription.UserStatus
import app.userproperty.AbstractPropertyProvider

object AccountCreated : AbstractPropertyProvider(AccountCreated.PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(UserStatus.NEW_USER, SubscriptionTier.FREE)
    }

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    /**
     * A const is inlined at compile time, so it can be passed to the superclass constructor above.
     */
    private const val PROVIDER_NAME = "accountCreated"
}
