/*
 * Declares PlayerTappedEvent, which reports the tapped player under "player". Also declares
 * GenderEvent, which sends the given UserGender directly as its only parameter. Both use financial
 * options built once per instance.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.analytics.properties.UserGender
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class PlayerTappedEvent(private val player: String) : AbstractPropertyProvider("playerTapped") {

    private val configuration = EventOptions(financial = true)
    override fun defaultConfiguration() = configuration
    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(
        UserProperty("player", false, player),
    )
}


class GenderEvent(private val gender: UserGender) :
    AbstractPropertyProvider("Gender") {

    private val configuration = EventOptions(financial = true)
    override fun defaultConfiguration() = configuration

    /**
     * The gender is placed in the list as it is, so this override relies on UserGender being
     * usable wherever an EventParam is expected.
     */
    override fun getProviders(context: AnalyticsContext) = listOf(
        gender
    )
}
