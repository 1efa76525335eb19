/*
 * Declares SubscriptionViewEvent, which reports the source view's enum name in lower case under
 * "source_view" and keeps the base default configuration. Also declares AddToCartEvent, which uses
 * financial options and sends an empty parameter list.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

class SubscriptionViewEvent(
    private val viewSource: SubscriptionSourceView,
) : AbstractPropertyProvider("SubscriptionView") {

    override fun getProviders(context: AnalyticsContext) =
        listOf<EventParam>(UserProperty("source_view", false, viewSource.name.lowercase()))
}

class AddToCartEvent : AbstractPropertyProvider("addToCart") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext): List<EventParam> = emptyList()
}
