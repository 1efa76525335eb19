/*
 * Reports the source view of the edit-phone-number step, under the same "editPhoneNumber" key as
 * EditPhoneNumberScreen, returning only the constructor's view.
 */
package app.phone

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

abstract class EditPhoneNumberStep(val sourceView: EditPhoneNumberStepView) : AbstractPropertyProvider("editPhoneNumber") {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(sourceView)
    }

    /**
     * Each constant is a "View" UserProperty carrying its own label.
     */
    enum class EditPhoneNumberStepView(view: String) : EventParam by UserProperty("View", false, view) {
        ONBOARDING("OnboardingView"),
        LOGIN("LoginView")
    }
}
