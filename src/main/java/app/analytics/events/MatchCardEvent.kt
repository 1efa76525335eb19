/*
 * Declares the "matchCard" event, whose only parameter is the card's location. Each
 * MatchCardLocation constant is an EventParam by delegating to a UserProperty named "Location". So
 * FEED reports Location = "Feed" and TEAM reports Location = "Team".
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class MatchCardEvent(val location: MatchCardLocation) : AbstractPropertyProvider("matchCard") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext) = listOf(
        location
    )

    enum class MatchCardLocation(value: String) :
        EventParam by UserProperty("Location", false, value) {
        FEED("Feed"), TEAM("Team")
    }
}
