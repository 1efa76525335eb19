package app.phone

import app.analytics.AnalyticsContext
import app.analytics.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

/**
 * Reported under "editPhoneNumber", the same provider name EditPhoneNumberScreen uses; the source
 * view is the only page parameter.
 */
abstract class EditPhoneNumberStep(val sourceView: EditPhoneNumberStepView) : AbstractPropertyProvider("editPhoneNumber") {

    override fun getPages(context: AnalyticsContext): List<EventParam> {
        return listOf(sourceView)
    }

    enum class EditPhoneNumberStepView(view: String) : EventParam by UserProperty("View", false, view) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
