/*
 * Reports whether information offers were accepted. When offered is true the single parameter
 * InfOffer is Yes; otherwise it is No. Its default event options suppress super properties.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class InformationOffers(
    private val offered: Boolean
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(
        if (offered) InformationOffersOption.YES else InformationOffersOption.NO
    )

    /**
     * Entries delegate EventParam to a UserProperty named InfOffer, marked as not a user property.
     */
    enum class InformationOffersOption(
        private val paramValue: String
    ) : EventParam by UserProperty("InfOffer", isUserProperty = false, value = paramValue) {
        YES("Yes"),
        NO("No")
    }

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private companion object {
        private const val PROVIDER_NAME = "InformationOffers"
    }
}
