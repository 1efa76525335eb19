/*
 * Reports how the premium prompt was triggered. When swiped is true the single parameter
 * PromptType is Swiped; otherwise it is Tapped. Event options are left to the base class.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class PromptToPremium(
    private val swiped: Boolean
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(if (swiped) PromptTypeOption.SWIPED else PromptTypeOption.TAPPED)
    }

    /**
     * Entries delegate EventParam to a UserProperty named PromptType, marked as not a user
     * property.
     */
    enum class PromptTypeOption(
        private val paramValue: String
    ) : EventParam by UserProperty("PromptType", isUserProperty = false, value = paramValue) {
        SWIPED("Swiped"),
        TAPPED("Tapped")
    }

    private companion object {
        private const val PROVIDER_NAME = "PromptToPremium"
    }
}
