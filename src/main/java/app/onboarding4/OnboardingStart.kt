/*
 * Provider named OnboardingStart that always reports the user status as unregistered, one
 * parameter only, and whose default event options suppress super properties.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.analytics.core.EventParam
import app.subscription.UserStatus
import app.userproperty.AbstractPropertyProvider

object OnboardingStart : AbstractPropertyProvider(OnboardingStart.PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(UserStatus.UNREGISTERED)
    }

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private const val PROVIDER_NAME = "OnboardingStart"
}
