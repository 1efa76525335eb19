/*
 * Builds a "subscribeTap" event for each tap and carries the screen the tap came from as its
 * provider.
 */
package app.paywall.events

import app.analytics.core.AnalyticsContext
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import app.userproperty.AbstractPropertyProvider

class SubscribeTapEvent(private val viewSource: SubscriptionSourceView) : AbstractPropertyProvider("subscribeTap") {
    /**
     * Returns only the view source given to the constructor and ignores the context.
     */
    override fun getProviders(context: AnalyticsContext) = listOf(viewSource)
}
