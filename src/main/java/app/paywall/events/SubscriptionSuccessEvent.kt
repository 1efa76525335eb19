/*
 * Declares the "subscriptionSuccess" event, which always reports the premium tier and asks for
 * server state to be kept.
 */
package app.paywall.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.subscription.SubscriptionTier
import app.userproperty.AbstractPropertyProvider

object SubscriptionSuccessEvent : AbstractPropertyProvider("subscriptionSuccess") {
    override fun getProviders(context: AnalyticsContext) = listOf(SubscriptionTier.PREMIUM)

    override fun defaultConfiguration(): EventConfig.EventOptions = options

    /**
     * One shared instance is returned by defaultConfiguration, and other fields keep the
     * EventOptions defaults.
     */
    val options = EventConfig.EventOptions(
        keepServerState = true
    )
}
