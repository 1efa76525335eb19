/*
 * Reports only the part of an entered email after the last '@', under the parameter EmailProvider,
 * with super properties suppressed in its default event options.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class EmailInput(
    private val email: String
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(EmailProvider(email))
    }

    class EmailProvider(email: String) : UserProperty("EmailProvider", isUserProperty = false, value = email.split('@').last())

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private companion object {
        private const val PROVIDER_NAME = "EmailInput"
    }
}
