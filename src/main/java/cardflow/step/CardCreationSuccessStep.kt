/*
 * Passes CardCreationSuccess to AbstractPropertyProvider and reports CARDHOLDER, the last CardStep
 * value, for any context.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object CardCreationSuccessStep : AbstractPropertyProvider("CardCreationSuccess") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.CARDHOLDER)
    }
}
