/*
 * Declares the "cardInteraction" event, whose only parameter is the interaction type given at
 * construction. Each CardInteractionType constant is itself an EventParam through delegation, so
 * getProviders can return the constant directly.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class CardInteractionEvent(private val type: CardInteractionType) :
    AbstractPropertyProvider("cardInteraction") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    /**
     * Delegating to a UserProperty named "Type" fixes the property name for every constant; only
     * the value string differs. For example, RAGE_TAP reports Type = "RageTap".
     */
    enum class CardInteractionType(value: String) :
        EventParam by UserProperty("Type", false, value) {
        TAP("Tap"), SWIPE("Swipe"), RAGE_TAP("RageTap")
    }

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(
        type,
    )
}
