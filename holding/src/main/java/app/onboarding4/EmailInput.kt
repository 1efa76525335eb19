package app.onboarding4

import app.analytics.AnalyticsContext
import app.analytics.EventConfig
import app.analytics.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class EmailInput(
    private val email: String
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun buildParams(context: AnalyticsContext): List<EventParam> {
        return listOf(EmailProvider(email))
    }

    class EmailProvider(email: String) : UserProperty("EmailProvider", value = email.split('@').last())

    /**
     * Super properties are left out of this event.
     */
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private companion object {
        private const val PROVIDER_NAME = "EmailInput"
    }
}
