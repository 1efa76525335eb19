package se.velrivik.pitch.analytics.taxonomy.subscription

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

/**
 * The paywall was left with back (PremiumFragment tracks it once per start); the flag tells
 * whether it was the back button.
 */
class SubscriptionBackPressEvent(private val backPressed: Boolean) : AbstractPropertyProvider("SubscriptionBackPress") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> =
        listOf(UserProperty("BackPressed", false, backPressed.toString()))
}
