/*
 * Passes TCKNsuccess to AbstractPropertyProvider and reports the TCKN confirmed card step,
 * whatever the context.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object TckNSuccessStep : AbstractPropertyProvider("TCKNsuccess") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.TCKN_CONFIRMED)
    }
}
