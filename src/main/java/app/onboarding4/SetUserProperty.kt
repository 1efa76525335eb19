/*
 * Provider named SetUserProperty that always reports one parameter, the restarted flag set to
 * false. Event options are left to the base class.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.analytics.properties.RestartedFlag
import app.userproperty.AbstractPropertyProvider

object SetUserProperty : AbstractPropertyProvider(SetUserProperty.PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(RestartedFlag.FALSE)
    }

    private const val PROVIDER_NAME = "SetUserProperty"
}
