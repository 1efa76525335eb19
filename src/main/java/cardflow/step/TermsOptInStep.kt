/*
 * Passes termsOptIn to AbstractPropertyProvider and reports the TermsOptIn card step, whatever the
 * context.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object TermsOptInStep : AbstractPropertyProvider("termsOptIn") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.TERMS_OPTIN)
    }
}
