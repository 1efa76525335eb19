/*
 * Reports the screen's source view: the provider keyed "contactSupport" returns the constructor's
 * view as its only event parameter, ignoring the context.
 */
package app.phone

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

abstract class ContactSupportScreen(val sourceView: ContactSupportView) : AbstractPropertyProvider("contactSupport") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(sourceView)
    }

    /**
     * Each constant acts as a "View" UserProperty carrying its own label.
     */
    enum class ContactSupportView(view: String) : EventParam by UserProperty("View", false, view) {
        ONBOARDING("OnboardingView"), LOGIN("LoginView")
    }
}
