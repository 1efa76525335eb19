package app.onboarding4

import app.analytics.AnalyticsContext
import app.analytics.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class PromptToPremium(
    private val swiped: Boolean
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun buildParams(context: AnalyticsContext): List<EventParam> {
        // Exactly one PromptType is sent per event: "Swiped" when swiped, otherwise "Tapped".
        return listOf(if (swiped) PromptTypeOption.SWIPED else PromptTypeOption.TAPPED)
    }

    /**
     * Not persistent, and no defaultConfiguration override, so the base event options apply.
     */
    enum class PromptTypeOption(
        private val paramValue: String
    ) : EventParam by UserProperty("PromptType", value = paramValue) {
        SWIPED("Swiped"),
        TAPPED("Tapped")
    }

    private companion object {
        private const val PROVIDER_NAME = "PromptToPremium"
    }
}
