/*
 * Provider named OnboardingSubscription that defines only its name and default event options,
 * which suppress super properties.
 */
package app.onboarding4

import app.analytics.core.EventConfig
import app.userproperty.AbstractPropertyProvider

object OnboardingSubscription : AbstractPropertyProvider(OnboardingSubscription.PROVIDER_NAME) {

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private const val PROVIDER_NAME = "OnboardingSubscription"
}
