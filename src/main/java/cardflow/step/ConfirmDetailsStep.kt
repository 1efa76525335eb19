/*
 * Passes ConfirmDetails to AbstractPropertyProvider and reports the DetailsConfirmed card step,
 * whatever the context.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object ConfirmDetailsStep : AbstractPropertyProvider("ConfirmDetails") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.DETAILS_CONFIRMED)
    }
}
