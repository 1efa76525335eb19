package sn

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.analytics.properties.UserGender
import app.userproperty.AbstractPropertyProvider
import app.subscription.SubscriptionTier

/** Sets the user's subscription tier and gender as analytics user properties. */
class SubscriptionPropertyLogEvent(
    private val tier: SubscriptionTier,
    private val gender: UserGender?
) : AbstractPropertyProvider("user_properties") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOfNotNull(tier, gender)
}
