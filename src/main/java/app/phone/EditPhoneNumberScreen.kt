/*
 * Reports the edit-phone-number screen's source view: the provider keyed "editPhoneNumber" returns
 * the constructor's view as its only event parameter.
 */
package app.phone

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

abstract class EditPhoneNumberScreen(val sourceView: EditPhoneNumberView) : AbstractPropertyProvider("editPhoneNumber") {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(sourceView)
    }

    /**
     * Constants delegate to a "View" UserProperty holding labels such as "OnboardingView".
     */
    enum class EditPhoneNumberView(view: String) : EventParam by UserProperty("View", false, view) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
