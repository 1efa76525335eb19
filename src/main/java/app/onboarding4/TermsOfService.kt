/*
 * Reports the terms of service answer. When agreed is true the single parameter Terms is Yes;
 * otherwise it is No. Its default event options suppress super properties.
 */
package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

internal class TermsOfService(
    private val agreed: Boolean
) : AbstractPropertyProvider(PROVIDER_NAME) {

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(
        if (agreed) TermsOfServiceOption.AGREE else TermsOfServiceOption.REFUSE
    )

    /**
     * Entries delegate EventParam to a UserProperty named Terms, marked as a user property, as in
     * the privacy policy provider.
     */
    enum class TermsOfServiceOption(
        private val paramValue: String
    ) : EventParam by UserProperty("Terms", isUserProperty = true, value = paramValue) {
        AGREE("Yes"),
        REFUSE("No")
    }

    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)

    private companion object {
        private const val PROVIDER_NAME = "TermsOfService"
    }
}
