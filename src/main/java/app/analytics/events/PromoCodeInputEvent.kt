/*
 * Declares the "promoCodeInput" event. Its only parameter, "isInput", records whether the entered
 * code was valid.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class PromoCodeInputEvent(private val valid: Boolean) : AbstractPropertyProvider("promoCodeInput") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(

        UserProperty("isInput", false, if (valid) "Correct" else "Wrong"),
    )
}
