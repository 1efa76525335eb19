package app.onboarding4

import app.analytics.AnalyticsContext
import app.analytics.EventParam
import app.analytics.properties.RestartedFlag
import app.userproperty.SimplePropertyProvider

object SetUserProperty : SimplePropertyProvider(PROVIDER_NAME) {

    override fun buildParams(context: AnalyticsContext): List<EventParam> {
        // Always reports RestartedFlag.FALSE, whatever the context.
        return listOf(RestartedFlag.FALSE)
    }

    /**
     * The name used to construct SimplePropertyProvider.
     */
    private const val PROVIDER_NAME = "SetUserProperty"
}
