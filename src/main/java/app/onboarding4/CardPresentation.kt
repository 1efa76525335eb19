/*
 * Reports how the card screen was shown. With skipAllowed true the single parameter is CardPresent
 * with value Skip; otherwise it is ViewAll. Event options are left to the base class.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

internal class CardPresentation(
    private val skipAllowed: Boolean
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(if (skipAllowed) CardPresentationOption.SKIP else CardPresentationOption.VIEW_ALL)
    }

    /**
     * Each entry delegates EventParam to a UserProperty named CardPresent, carrying its value and
     * marked as not a user property.
     */
    enum class CardPresentationOption(
        private val paramValue: String
    ) : EventParam by UserProperty("CardPresent", isUserProperty = false, value = paramValue) {
        SKIP("Skip"),
        VIEW_ALL("ViewAll")
    }

    private companion object {
        private const val PROVIDER_NAME = "CardPresentation"
    }
}
