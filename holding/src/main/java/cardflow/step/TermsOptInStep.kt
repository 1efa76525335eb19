package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.userproperty.AbstractPropertyProvider

object TermsOptInStep : AbstractPropertyProvider("termsOptIn") {
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        // Ignores the context and always produces just TERMS_OPTIN.
        return listOf(CardStep.TERMS_OPTIN)
    }
}
