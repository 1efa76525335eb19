/*
 * Passes GetMyCard to AbstractPropertyProvider and reports Started, the first card step, for any
 * context.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object GetMyCardStep : AbstractPropertyProvider("GetMyCard") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.STARTED)
    }
}
